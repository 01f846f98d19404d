/*
 * Progress callback that receives a position and a second Long on each call. First it flushes
 * three pending batches (ids to add, ids to remove, map entries to update) into two MutableState
 * collections. It then resets a shared counter and stores the position in UI state, throttled in
 * time. While connected and holding a NoteEvent, it also sends a position-and-speed packet at most
 * once per second. The pending collections and the counter are shared by reference with the code
 * that constructed this callback, and this class empties them after applying them.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

import app.api.NoteEvent;
import app.api.RemoteRoomClient;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class PlaybackProgressTask implements Function2 {
    public final LinkedHashSet pendingAdds;
    public final LinkedHashSet pendingRemoves;
    public final LinkedHashMap pendingUpdates;
    /**
     * This is a shared mutable counter; within this class it is only ever reset to zero.
     */
    public final Ref.IntRef playbackHolder;
    public final RemoteRoomClient jsonBridge;
    public final MutableState trackIdsState;
    public final MutableState trackMapState;
    public final MutableState lastUpdateTimeState;
    public final MutableState lastPositionState;
    public final MutableState lastArgState;
    public final MutableState connectedState;
    public final MutableState playingState;
    public final MutableState lastSeekTimeState;
    public final MutableState speedState;

    public PlaybackProgressTask(LinkedHashSet pendingAdds, LinkedHashSet pendingRemoves, LinkedHashMap pendingUpdates, Ref.IntRef playbackHolder, RemoteRoomClient jsonBridge, MutableState trackIds, MutableState trackMap, MutableState lastUpdateTime, MutableState lastPosition, MutableState lastArg, MutableState connected, MutableState playing, MutableState lastSeekTime, MutableState speed) {
        this.pendingAdds = pendingAdds;
        this.pendingRemoves = pendingRemoves;
        this.pendingUpdates = pendingUpdates;
        this.playbackHolder = playbackHolder;
        this.jsonBridge = jsonBridge;
        this.trackIdsState = trackIds;
        this.trackMapState = trackMap;
        this.lastUpdateTimeState = lastUpdateTime;
        this.lastPositionState = lastPosition;
        this.lastArgState = lastArg;
        this.connectedState = connected;
        this.playingState = playing;
        this.lastSeekTimeState = lastSeekTime;
        this.speedState = speed;
    }

    @Override
    public final Object invoke(Object positionArg, Object durationArg) {
        // Both arguments must be boxed Longs. A null position throws when unboxed on the next
        // line, while the second value is stored as-is and may be null.
        Long l = (Long) positionArg;
        long posMs = l;
        Long durMs = (Long) durationArg;

        LinkedHashSet adds = this.pendingAdds;
        boolean addsEmpty = adds.isEmpty();
        LinkedHashSet removes = this.pendingRemoves;
        LinkedHashMap updates = this.pendingUpdates;
        // The merge runs only when at least one batch is non-empty, so an idle tick leaves both
        // collection states untouched.
        if (!addsEmpty || !removes.isEmpty() || !updates.isEmpty()) {
            MutableState idsState = this.trackIdsState;
            // Adds are applied before removes, so an id present in both batches ends up absent.
            // For example, ids {1,2} with adds {3} and removes {2,3} leave {1}.
            Set merged = SetsKt.plus((Set) idsState.getValue(), adds);
            Set remaining;
            // Even with no removals, a fresh set is built from the merged result, so the state
            // always receives a new instance rather than a mutated one.
            if (removes.isEmpty()) {
                remaining = CollectionsKt.toSet(merged);
            } else {
                LinkedHashSet filtered;
                if (removes instanceof Set) {
                    filtered = new LinkedHashSet();
                    for (Object item : merged) {
                        if (!removes.contains(item)) {
                            filtered.add(item);
                        }
                    }
                } else {
                    filtered = new LinkedHashSet(merged);
                    filtered.removeAll(removes);
                }
                remaining = filtered;
            }
            idsState.setValue(remaining);

            MutableState mapState = this.trackMapState;
            // Updates override existing map entries with the same key, and then every removed id
            // is dropped as a key. A removal therefore wins over an update in the same batch.
            Map mergedMap = MapsKt.plus((Map) mapState.getValue(), updates);
            Map trimmedMap = MapsKt.minus(mergedMap, removes);
            mapState.setValue(trimmedMap);

            // The batches are cleared only after both states are written, so a batch is never
            // applied twice. These are the same collection objects the constructor received, so
            // the caller sees them emptied.
            adds.clear();
            removes.clear();
            updates.clear();
        }

        Ref.IntRef counter = this.playbackHolder;
        // The counter is zeroed on every call, whether or not any batch was applied.
        counter.element = 0;

        long now = System.currentTimeMillis();
        MutableState lastUpdateState = this.lastUpdateTimeState;
        // Position state changes at most once every 33 ms. With the last update at 1000 ms, a call
        // at 1030 skips, while one at 1033 stores the position, the second argument and the new
        // time.
        if (now - ((Number) lastUpdateState.getValue()).longValue() >= 33) {
            this.lastPositionState.setValue(l);
            this.lastArgState.setValue(durMs);
            lastUpdateState.setValue(now);
        }

        MutableState connected = this.connectedState;
        boolean isConnected = PanelDefaults.getFlag(connected);
        MutableState playing = this.playingState;
        // Sending requires both the connected flag and a non-null NoteEvent; if either is missing,
        // no packet goes out. The batch merge and throttled update above still happen either way.
        if (isConnected && (NoteEvent) playing.getValue() != null) {
            long sendNow = System.currentTimeMillis();
            MutableState lastSeekState = this.lastSeekTimeState;
            // Strictly more than 1000 ms must pass, so a call exactly 1000 ms after the last send
            // is skipped. The timestamp is stored before the packet is built, so a failing send
            // still delays the next attempt.
            if (sendNow - ((Number) lastSeekState.getValue()).longValue() > 1000) {
                lastSeekState.setValue(sendNow);
                double speed = PanelDefaults.getSpeedValue2(this.speedState);
                RemoteRoomClient remoteRoomClient = this.jsonBridge;
                // getClass() dereferences the client, so a null client throws here before any JSON
                // is built.
                remoteRoomClient.getClass();
                try {
                    JSONObject payload = new JSONObject();
                    // The position is narrowed from long to int and sent with the current speed
                    // and seek set to false, using code 13. Any JSON error escapes unchecked
                    // through rethrow.
                    payload.put("position", (int) posMs);
                    payload.put("speed", speed);
                    payload.put("seek", false);
                    remoteRoomClient.sendPacket(13, payload);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
