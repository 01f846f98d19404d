package tasks;

import android.os.SystemClock;

import app.api.RemoteRoomClient;
import app.ui2.RoomSession;
import kotlin.Pair;
import okhttp3.WebSocket;
import org.json.JSONArray;

import java.util.Set;

/**
 * Kind 3 plays a remote note-on [pid, pitch, velocity, ts] and kind 4 releases a remote note-off
 * [pid, pitch, ts], at the time onTextMessage scheduled them. Kind 2 is the connect watchdog: it
 * cancels the attempt's socket if that attempt is still pending after CONNECT_WATCHDOG_MS.
 */
public final class DeferredTask implements Runnable {
    private static final long CONNECT_WATCHDOG_MS = 10000;
    public final int kind;
    public final int attempt;
    public final RemoteRoomClient client;
    public final JSONArray arr;
    public final WebSocket socket;

    public DeferredTask(int kind, RemoteRoomClient client, JSONArray arr) {
        this.kind = kind;
        this.attempt = 0;
        this.client = client;
        this.arr = arr;
        this.socket = null;
    }

    public DeferredTask(int attempt, int kind, RemoteRoomClient client, WebSocket socket) {
        this.kind = kind;
        this.attempt = attempt;
        this.client = client;
        this.arr = null;
        this.socket = socket;
    }

    @Override
    public final void run() {
        RoomSession store = client.store;
        switch (kind) {
            case 2: {
                try {
                    Thread.sleep(CONNECT_WATCHDOG_MS);
                } catch (InterruptedException e) {
                    // A newer attempt or an opened socket stops the watchdog.
                    return;
                }
                if (client.connectAttempt == attempt && client.connectPending && client.webSocket == null) {
                    // Cancelling makes the listener's onFailure reset the attempt and retry.
                    socket.cancel();
                }
                return;
            }
            case 3: {
                int pid = arr.optInt(0);
                int pitch = arr.optInt(1);
                int velocity = arr.optInt(2);
                if (((Set) store.mutedPids.getValue()).contains(pid)) return;
                // A new press of the pitch replaces a release still waiting on the pedal.
                store.pendingReleases.remove(pitch);
                store.remoteVoices.put(pitch, pid);
                store.audio.noteOnRemote(pitch, velocity);
                return;
            }
            default: {
                int pid = arr.optInt(0);
                int pitch = arr.optInt(1);
                if (((Set) store.mutedPids.getValue()).contains(pid)) return;
                Integer holder = (Integer) store.remoteVoices.get(pitch);
                // Only the player sounding the pitch can release it.
                if (holder == null || holder.intValue() != pid) return;
                store.remoteVoices.remove(pitch);
                if (store.sustainedPids.contains(pid)) {
                    // Held by that player's pedal until the pedal is let go (packet 5).
                    store.pendingReleases.put(pitch, new Pair(pid, SystemClock.elapsedRealtime()));
                } else {
                    store.audio.noteOffRemote(pitch);
                }
            }
        }
    }
}
