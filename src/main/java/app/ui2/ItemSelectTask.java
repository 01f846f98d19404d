/*
 * Adapts a one-argument callback into a song-selection handler. When invoked with a StoredSong, it
 * hands that song to PanelDefaults.resetSongPlayback, together with the coroutine scope, the audio
 * engine, the remote room client and the nineteen MutableState holders captured at construction,
 * and then returns Unit. All of these are held by reference in final fields, so the call reads and
 * writes the same live state objects its creator holds.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import com.rennera.piano.audio.AudioEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.api.RemoteRoomClient;
import app.midi.player.StoredSong;

public final class ItemSelectTask implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final AudioEngine audioEngine;
    public final RemoteRoomClient jsonBridge;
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
    public final MutableState stateY;
    public final MutableState stateZ;

    /**
     * kind is the last constructor parameter but is stored first. The nineteen states are kept in
     * the order received and later forwarded in exactly that order, so swapping two arguments here
     * silently swaps their roles inside resetSongPlayback.
     */
    public ItemSelectTask(CoroutineScope scope, AudioEngine engine, RemoteRoomClient remoteRoomClient, MutableState stateH, MutableState stateI, MutableState stateJ, MutableState stateK, MutableState stateL, MutableState stateM, MutableState stateN, MutableState stateO, MutableState stateP, MutableState stateQ, MutableState stateR, MutableState stateS, MutableState stateT, MutableState stateU, MutableState stateV, MutableState stateW, MutableState stateX, MutableState stateY, MutableState stateZ, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.audioEngine = engine;
        this.jsonBridge = remoteRoomClient;
        this.stateH = stateH;
        this.stateI = stateI;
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
        this.stateY = stateY;
        this.stateZ = stateZ;
    }

    @Override
    public final Object invoke(Object item) {
        // Both branches run identical code, so every kind value, including ones other than 0,
        // triggers the same playback reset for the given song.
        switch (kind) {
            case 0: {
                StoredSong storedSong = (StoredSong) item;
                // The item is cast before this check, so an item of another type fails with
                // ClassCastException. A null item passes the cast and is rejected here with an
                // error that names "it".
                Intrinsics.checkNotNullParameter(storedSong, "it");
                // Arguments are positional, so the order of states here must match
                // resetSongPlayback's parameter list exactly. The method's return value is not
                // used, and Unit is returned regardless.
                PanelDefaults.resetSongPlayback(this.scope, this.audioEngine, this.jsonBridge, this.stateH, this.stateI, this.stateJ, this.stateK, this.stateL, this.stateM, this.stateN, this.stateO, this.stateP, this.stateQ, this.stateR, this.stateS, this.stateT, this.stateU, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ, storedSong);
                return Unit.INSTANCE;
            }
            default: {
                StoredSong storedSong = (StoredSong) item;
                Intrinsics.checkNotNullParameter(storedSong, "it");
                PanelDefaults.resetSongPlayback(this.scope, this.audioEngine, this.jsonBridge, this.stateH, this.stateI, this.stateJ, this.stateK, this.stateL, this.stateM, this.stateN, this.stateO, this.stateP, this.stateQ, this.stateR, this.stateS, this.stateT, this.stateU, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ, storedSong);
                return Unit.INSTANCE;
            }
        }
    }
}
