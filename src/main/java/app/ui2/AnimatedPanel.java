/*
 * Renders the content of an animated-visibility area for the current song, choosing between an
 * open-dock button and a mini player bar. When file is null nothing is emitted. The Boolean in
 * visibleState makes the choice: true gives CardComponents.OpenDockButton, and false gives
 * CardComponents.MiniPlayerBar, fed from the pressed, velocity, volume, sustain and pedal state.
 * Each callback handed to those cards is cached in a composer slot and rebuilt only when the
 * client or audio engine it captures changes. The callbacks therefore keep the same state holders
 * across recompositions.
 */
package app.ui2;

import app.api.NoteEvent;
import app.api.RemoteRoomClient;
import app.midi.player.StoredSong;
import app.ui.CardComponents;
import com.rennera.piano.audio.AudioEngine;

import java.util.List;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used as a three-argument function taking the scope, the composer and a changed-flags number. The
 * state holders it captures are read during invoke and shared with the callbacks it builds.
 */
public final class AnimatedPanel implements Function3 {
    /**
     * Null here makes invoke return without drawing anything.
     */
    public final StoredSong file;
    /**
     * Compared by instance identity with changedInstance, so a different client object rebuilds
     * the toggle, play and seek callbacks.
     */
    public final RemoteRoomClient session;
    /**
     * Compared with composer.changed, which tests equality rather than identity. Only the play
     * callback depends on it.
     */
    public final AudioEngine audioEngine;
    public final MutableState visibleState;
    public final MutableState pressedState;
    public final MutableState velocityState;
    public final MutableState volumeState;
    public final MutableState sustainState;
    public final MutableState pedalState;
    public final MutableState selectedState;
    public final MutableState modeState;
    public final MutableState octaveState;
    public final MutableState chordState;
    public final MutableState tempoState;
    public final MutableState tapState;
    public final MutableState loopState;
    public final MutableState reverbState;
    public final MutableState panState;
    public final MutableState gainState;
    public final MutableState balanceState;

    public AnimatedPanel(StoredSong storedSong, RemoteRoomClient remoteRoomClient, AudioEngine audioEngine, MutableState visibleState, MutableState pressedState, MutableState velocityState, MutableState volumeState, MutableState sustainState, MutableState pedalState, MutableState selectedState, MutableState modeState, MutableState octaveState, MutableState chordState, MutableState tempoState, MutableState tapState, MutableState loopState, MutableState reverbState, MutableState panState, MutableState gainState, MutableState balanceState) {
        this.file = storedSong;
        this.session = remoteRoomClient;
        this.audioEngine = audioEngine;
        this.visibleState = visibleState;
        this.pressedState = pressedState;
        this.velocityState = velocityState;
        this.volumeState = volumeState;
        this.sustainState = sustainState;
        this.pedalState = pedalState;
        this.selectedState = selectedState;
        this.modeState = modeState;
        this.octaveState = octaveState;
        this.chordState = chordState;
        this.tempoState = tempoState;
        this.tapState = tapState;
        this.loopState = loopState;
        this.reverbState = reverbState;
        this.panState = panState;
        this.gainState = gainState;
        this.balanceState = balanceState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Fails with an exception if the scope argument is null, before any group is opened.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        StoredSong storedSong = this.file;
        if (storedSong != null) {
            List defaultList = PanelDefaults.accentColors;
            MutableState visibleState = this.visibleState;
            Object roomStatus = visibleState.getValue();
            // Sentinel that rememberedValue returns for a slot never written. Each block below
            // compares against it by identity to decide whether to build its callback.
            Object emptyMarker = Composer.Companion.getEmpty();
            MutableState pressedState = this.pressedState;
            if (((Boolean) roomStatus).booleanValue()) {
                // Each branch opens its own replace group with a distinct key. Switching branches
                // therefore discards the other branch's remembered slots instead of reading them
                // out of place.
                composer.startReplaceGroup(1515251386);
                boolean flag = PanelDefaults.getFlag(pressedState);
                composer.startReplaceGroup(-920950035);
                Object openSlot = composer.rememberedValue();
                // Built once and kept with no change check, and it captures only visibleState.
                if (openSlot == emptyMarker) {
                    openSlot = new IndexedAction(visibleState, 10);
                    composer.updateRememberedValue(openSlot);
                }
                Function0 onOpen = (Function0) openSlot;
                composer.endReplaceGroup();
                CardComponents.OpenDockButton(flag, onOpen, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1515388499);
                boolean flag = PanelDefaults.getFlag(pressedState);
                MutableState velocityState = this.velocityState;
                long timestamp = PanelDefaults.getTimestamp(velocityState);
                long longValue = ((Number) this.volumeState.getValue()).longValue();
                MutableState sustainState = this.sustainState;
                boolean audioEnabled = PanelDefaults.getFlag(sustainState);
                MutableState pedalState = this.pedalState;
                // True only when the sustain flag is on and pedalState holds a NoteEvent. For
                // example, flag true with a null note gives false, and flag false gives false
                // without reading the note.
                boolean hasNote = audioEnabled && ((NoteEvent) pedalState.getValue()) != null;
                composer.startReplaceGroup(-920938647);
                RemoteRoomClient remoteRoomClient = this.session;
                boolean changed = composer.changedInstance(remoteRoomClient);
                Object nextSlot = composer.rememberedValue();
                MutableState selectedState = this.selectedState;
                MutableState chordState = this.chordState;
                MutableState tempoState = this.tempoState;
                // Only the client is compared, so the state holders captured on first build stay
                // in the cached callback until the client changes.
                if (changed || nextSlot == emptyMarker) {
                    MutableState modeState = this.modeState;
                    MutableState octaveState = this.octaveState;
                    nextSlot = new ActionDispatcher(remoteRoomClient, selectedState, pressedState, sustainState, pedalState, modeState, octaveState, chordState, velocityState, tempoState, 2);
                    composer.updateRememberedValue(nextSlot);
                }
                Function0 onToggle = (Function0) nextSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-920936858);
                AudioEngine audioEngine = this.audioEngine;
                // The single | makes both checks run on every pass. Each check reads and updates
                // its own stored value in the composer, so short-circuiting would leave later slot
                // reads misaligned.
                boolean changedRef = composer.changed(audioEngine) | composer.changedInstance(remoteRoomClient);
                Object nextSlot2 = composer.rememberedValue();
                if (changedRef || nextSlot2 == emptyMarker) {
                    MutableState reverbState = this.reverbState;
                    MutableState tapState = this.tapState;
                    MutableState loopState = this.loopState;
                    nextSlot2 = new AudioEngineTask(audioEngine, remoteRoomClient, selectedState, pressedState, velocityState, chordState, tapState, sustainState, pedalState, loopState, reverbState, 2);
                    composer.updateRememberedValue(nextSlot2);
                }
                Function0 onPlay = (Function0) nextSlot2;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-920935028);
                Object hideSlot = composer.rememberedValue();
                // Same pattern as the open callback, but with a different second argument, so open
                // and hide are separate cached objects over the same visibleState.
                if (hideSlot == emptyMarker) {
                    hideSlot = new IndexedAction(visibleState, 11);
                    composer.updateRememberedValue(hideSlot);
                }
                Function0 onVisibilityChange = (Function0) hideSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-920932973);
                Object resetSlot = composer.rememberedValue();
                if (resetSlot == emptyMarker) {
                    MutableState balanceState = this.balanceState;
                    MutableState panState = this.panState;
                    MutableState gainState = this.gainState;
                    // Built with the pan, gain and balance holders and not rebuilt while the slot
                    // holds it, since none of them is checked for change.
                    resetSlot = new ResetStateAction(panState, gainState, balanceState, 0);
                    composer.updateRememberedValue(resetSlot);
                }
                Function0 onReset = (Function0) resetSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-920929886);
                boolean changed2 = composer.changedInstance(remoteRoomClient);
                Object nextSlot3 = composer.rememberedValue();
                if (changed2 || nextSlot3 == emptyMarker) {
                    // Cached as a one-argument function, unlike the other four, so the bar must
                    // supply a value whenever it calls it.
                    nextSlot3 = new BackgroundSaver(remoteRoomClient, selectedState, pedalState, sustainState, velocityState, tempoState, 3);
                    composer.updateRememberedValue(nextSlot3);
                }
                Function1 onSeek = (Function1) nextSlot3;
                composer.endReplaceGroup();
                // Passes the song, pressed flag, timestamp, volume value and note flag, then the
                // five callbacks. Four of the callbacks share the Function0 type, so swapping two
                // of them would still compile but wire the wrong action.
                CardComponents.MiniPlayerBar(storedSong, flag, timestamp, longValue, hasNote, onToggle, onPlay, onVisibilityChange, onReset, onSeek, composer, 113246216, 0);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
