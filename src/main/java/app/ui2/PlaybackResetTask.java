/*
 * Zero-argument callback with two behaviours, chosen by which constructor built it. Mode 0 ends
 * playback: it clears the shared pending batches and counter, resets several states and turns off
 * heavy-load mode on the audio engine. If connected, it also notifies the room client, and then it
 * either restarts the song whose id was captured or sets stateQ to null. Mode 1 only launches a
 * HomeNavigator coroutine with the captured Context and states. The Object slots hold different
 * types in each mode, and each branch casts them to what its own constructor stored.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.rennera.piano.audio.AudioEngine;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import app.api.NoteEvent;
import app.api.RemoteRoomClient;
import app.log.Logger;
import app.midi.player.StoredSong;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaybackResetTask implements Function0 {
    /**
     * Set by the constructor: 0 for the constructor taking batches and the engine, 1 for the one
     * taking a Context. invoke treats any non-zero value as mode 1.
     */
    public final int mode;
    public final CoroutineScope scope;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState stateI;
    public final MutableState stateJ;
    public final MutableState stateK;
    public final MutableState stateL;
    public final MutableState stateM;
    public final MutableState stateN;
    public final MutableState stateO;
    public final MutableState stateP;
    public final MutableState stateQ;
    public final MutableState stateR;
    public final MutableState stateS;
    public final MutableState stateT;
    public final MutableState stateU;
    public final MutableState stateV;
    public final MutableState stateW;
    public final MutableState stateX;
    /**
     * These untyped slots are reused across modes. In mode 0 they hold the add and remove sets,
     * the update map, the counter, the audio engine, the room client and the song id. In mode 1,
     * slotY holds the Context and slotZ through slotE hold MutableStates.
     */
    public final Object slotY;
    public final Object slotZ;
    public final Object slotA;
    public final Object slotB;
    public final Object slotC;
    public final Object slotD;
    public final Object slotE;

    /**
     * Mode 0 constructor. songId may be null, in which case invoke skips the song lookup and only
     * sets stateQ to null.
     */
    public PlaybackResetTask(LinkedHashSet pendingAdds, LinkedHashSet pendingRemoves, LinkedHashMap pendingUpdates, Ref.IntRef counter, AudioEngine engine, RemoteRoomClient remoteRoomClient, String songId, MutableState stateF, MutableState stateG, MutableState stateH, MutableState stateI, MutableState stateJ, MutableState stateK, MutableState stateL, MutableState stateM, MutableState stateN, CoroutineScope scope, MutableState stateO, MutableState stateP, MutableState stateQ, MutableState stateR, MutableState stateS, MutableState stateT, MutableState stateU, MutableState stateV, MutableState stateW, MutableState stateX) {
        this.mode = 0;
        this.slotY = pendingAdds;
        this.slotZ = pendingRemoves;
        this.slotA = pendingUpdates;
        this.slotB = counter;
        this.slotC = engine;
        this.slotD = remoteRoomClient;
        this.slotE = songId;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.stateL = stateL;
        this.stateM = stateM;
        this.stateN = stateN;
        this.scope = scope;
        this.stateO = stateO;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.stateU = stateU;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
    }

    /**
     * Mode 1 constructor. Because mode is fixed at 1 here, the mode 0 casts to LinkedHashSet,
     * AudioEngine and RemoteRoomClient are never reached for such an instance.
     */
    public PlaybackResetTask(CoroutineScope scope, MutableState stateF, MutableState stateG, MutableState stateH, MutableState stateI, Context context, MutableState stateJ, MutableState stateK, MutableState stateL, MutableState stateM, MutableState stateN, MutableState stateO, MutableState stateP, MutableState stateQ, MutableState stateR, MutableState stateS, MutableState stateT, MutableState stateU, MutableState stateV, MutableState stateW, MutableState stateX, MutableState slotZ, MutableState slotA, MutableState slotB, MutableState slotC, MutableState slotD, MutableState slotE) {
        this.mode = 1;
        this.scope = scope;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.slotY = context;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.stateL = stateL;
        this.stateM = stateM;
        this.stateN = stateN;
        this.stateO = stateO;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.stateU = stateU;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.slotZ = slotZ;
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.slotD = slotD;
        this.slotE = slotE;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Object value = SetsKt.emptySet();
                // The flag goes false and the id set becomes empty. Then the shared add and remove
                // sets and the update map are cleared and the counter is zeroed, so anything
                // pending from before the reset is discarded.
                this.stateF.setValue(Boolean.FALSE);
                this.stateG.setValue(value);
                ((LinkedHashSet) this.slotY).clear();
                ((LinkedHashSet) this.slotZ).clear();
                ((LinkedHashMap) this.slotA).clear();
                ((Ref.IntRef) this.slotB).element = 0;
                this.stateH.setValue(0L);
                this.stateI.setValue(null);
                AudioEngine engine = (AudioEngine) this.slotC;
                // Heavy-load mode is switched off unconditionally, even when playback restarts
                // below with a found song.
                engine.setHeavyLoad(false);
                Logger.log("Player", "\u64ad\u653e\u7ed3\u675f");

                MutableState connectedState = this.stateJ;
                boolean connected = PanelDefaults.getFlag(connectedState);
                MutableState eventState = this.stateK;
                RemoteRoomClient remoteRoomClient = (RemoteRoomClient) this.slotD;
                MutableState idSetState = this.stateL;
                MutableState countState = this.stateM;
                // When connected, the flag is cleared first. A packet with code 10 and an empty
                // JSON body is sent only if a NoteEvent is present, and the count value is removed
                // from the id set. When not connected, none of this happens.
                if (connected) {
                    connectedState.setValue(Boolean.FALSE);
                    if ((NoteEvent) eventState.getValue() != null) {
                        remoteRoomClient.getClass();
                        remoteRoomClient.sendPacket(10, new JSONObject());
                    }

                    // SetsKt.minus drops the single element returned by getCount. If that element
                    // is not in the set, the contents are unchanged but a new set instance is
                    // still stored.
                    idSetState.setValue(SetsKt.minus((Set) idSetState.getValue(), PanelDefaults.getCount(countState)));
                }
                Object found = null;
                String songId = (String) this.slotE;
                MutableState songsState = this.stateN;
                StoredSong storedSong = null;
                // The song list is scanned in order, and the first StoredSong whose id equals
                // songId wins. An empty list or no match leaves storedSong null. Every element
                // must be a StoredSong or the cast throws.
                if (songId != null) {
                    Iterator iterator = ((List) songsState.getValue()).iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (((StoredSong) next).id.equals(songId)) {
                                found = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    storedSong = (StoredSong) found;
                }

                MutableState pendingState = this.stateQ;
                if (storedSong != null) {
                    // States are passed in a different order than they are stored, for example
                    // stateI first and songsState second. The order is positional, so it must be
                    // kept exactly whenever either side changes.
                    PanelDefaults.resetSongPlayback(this.scope, engine, remoteRoomClient, this.stateI, songsState, this.stateO, this.stateP, pendingState, this.stateR, this.stateH, this.stateS, this.stateG, this.stateT, this.stateU, connectedState, eventState, this.stateV, this.stateW, this.stateF, this.stateX, idSetState, countState, storedSong);
                } else {
                    // With no matching song or no song id, stateQ is set to null instead of
                    // restarting playback.
                    pendingState.setValue(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Mode 1 copies every field into locals, casting the Object slots back to
                // MutableState, and passes them with the Context to HomeNavigator in a fixed
                // positional order.
                MutableState stateJ = this.stateJ;
                MutableState stateR = this.stateR;
                MutableState stateS = this.stateS;
                MutableState slotC = (MutableState) this.slotC;
                MutableState slotE = (MutableState) this.slotE;
                MutableState stateF = this.stateF;
                MutableState stateG = this.stateG;
                MutableState stateH = this.stateH;
                MutableState stateI = this.stateI;
                Context context = (Context) this.slotY;
                MutableState stateK = this.stateK;
                MutableState stateL = this.stateL;
                MutableState stateM = this.stateM;
                MutableState stateN = this.stateN;
                MutableState stateO = this.stateO;
                MutableState stateP = this.stateP;
                MutableState stateQ = this.stateQ;
                MutableState stateT = this.stateT;
                MutableState stateU = this.stateU;
                MutableState stateV = this.stateV;
                MutableState stateW = this.stateW;
                MutableState stateX = this.stateX;
                MutableState slotZ = (MutableState) this.slotZ;
                MutableState slotA = (MutableState) this.slotA;
                MutableState slotB = (MutableState) this.slotB;
                MutableState slotD = (MutableState) this.slotD;
                HomeNavigator navigator = new HomeNavigator(stateF, stateG, stateH, stateI, context, stateJ, stateK, stateL, stateM, stateN, stateO, stateP, stateQ, stateR, stateS, stateT, stateU, stateV, stateW, stateX, slotZ, slotA, slotB, slotC, slotD, slotE, null);
                // The navigator runs in the captured scope with the empty context and DEFAULT
                // start, so invoke returns Unit without waiting for it.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, navigator);
                return Unit.INSTANCE;
            }
        }
    }
}
