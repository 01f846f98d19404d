package app.ui2;

import app.api.NoteEvent;
import app.api.RemoteRoomClient;
import app.midi.player.StoredSong;
import app.ui.CardComponents;
import com.rennera.piano.audio.AudioEngine;

import java.util.List;

/**
 * Renders inside the animated-visibility content. Nothing is drawn when file is null. Otherwise
 * visibleState picks between the open-dock button and the full song control panel.
 */
public final class AnimatedPanel implements K1.f_2 {
    public final StoredSong file;
    public final RemoteRoomClient session;
    public final AudioEngine audioEngine;
    public final K.c0_2 visibleState;
    public final K.c0_2 pressedState;
    public final K.c0_2 velocityState;
    public final K.c0_2 volumeState;
    public final K.c0_2 sustainState;
    public final K.c0_2 pedalState;
    public final K.c0_2 selectedState;
    public final K.c0_2 modeState;
    public final K.c0_2 octaveState;
    public final K.c0_2 chordState;
    public final K.c0_2 tempoState;
    public final K.c0_2 tapState;
    public final K.c0_2 loopState;
    public final K.c0_2 reverbState;
    public final K.c0_2 panState;
    public final K.c0_2 gainState;
    public final K.c0_2 balanceState;

    public AnimatedPanel(StoredSong storedSong, RemoteRoomClient remoteRoomClient, AudioEngine audioEngine, K.c0_2 visibleState, K.c0_2 pressedState, K.c0_2 velocityState, K.c0_2 volumeState, K.c0_2 sustainState, K.c0_2 pedalState, K.c0_2 selectedState, K.c0_2 modeState, K.c0_2 octaveState, K.c0_2 chordState, K.c0_2 tempoState, K.c0_2 tapState, K.c0_2 loopState, K.c0_2 reverbState, K.c0_2 panState, K.c0_2 gainState, K.c0_2 balanceState) {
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
    public final Object h(Object obj, Object obj2, Object obj3) {
        m.u_2 animatedVisibilityScope = (m.u_2) obj;
        K.p_2 composer = (K.p_2) obj2;
        ((Number) obj3).intValue();
        L1.i_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
        StoredSong storedSong = this.file;
        // With no song, nothing is drawn and the method returns the same unit value as the drawn
        // path.
        if (storedSong != null) {
            List defaultList = PanelDefaults.defaultList;
            K.c0_2 visibleState = this.visibleState;
            Object roomStatus = visibleState.getValue();
            K.W_2 emptyMarker = K.l_2.a;
            K.c0_2 pressedState = this.pressedState;
            // visibleState must hold a non-null Boolean, since unboxing a null throws. True shows
            // only the open-dock button.
            if (((Boolean) roomStatus).booleanValue()) {
                composer.V(1515251386);
                boolean flag = PanelDefaults.getFlag(pressedState);
                composer.V(-920950035);
                Object openSlot = composer.L();
                // Built only when the slot is empty. The action captures only visibleState, so
                // there is no change check and it stays cached for later passes.
                if (openSlot == emptyMarker) {
                    openSlot = new VisibilityAction(visibleState, 10);
                    composer.f0(openSlot);
                }
                K1.a_2 onOpen = (K1.a_2) openSlot;
                composer.q(false);
                CardComponents.OpenDockButton(flag, onOpen, composer, 48);
                composer.q(false);
            } else {
                composer.V(1515388499);
                boolean flag = PanelDefaults.getFlag(pressedState);
                K.c0_2 velocityState = this.velocityState;
                long timestamp = PanelDefaults.getTimestamp(velocityState);
                // volumeState must hold a Number. Its value is passed on as a long.
                long longValue = ((Number) this.volumeState.getValue()).longValue();
                K.c0_2 sustainState = this.sustainState;
                boolean audioEnabled = PanelDefaults.isConnected(sustainState);
                K.c0_2 pedalState = this.pedalState;
                // The && means pedalState is read only when sustainState reports connected.
                // hasNote needs both a connection and a non-null NoteEvent.
                boolean hasNote = audioEnabled && ((NoteEvent) pedalState.getValue()) != null;
                composer.V(-920938647);
                RemoteRoomClient remoteRoomClient = this.session;
                boolean changed = composer.i(remoteRoomClient);
                Object nextSlot = composer.L();
                K.c0_2 selectedState = this.selectedState;
                K.c0_2 chordState = this.chordState;
                K.c0_2 tempoState = this.tempoState;
                // Only the room client is checked here. The cached toggle action keeps the state
                // holders it was first built with until the client changes or the slot is empty.
                if (changed || nextSlot == emptyMarker) {
                    K.c0_2 modeState = this.modeState;
                    K.c0_2 octaveState = this.octaveState;
                    nextSlot = new ToggleAction(remoteRoomClient, selectedState, pressedState, sustainState, pedalState, modeState, octaveState, chordState, velocityState, tempoState, 2);
                    composer.f0(nextSlot);
                }
                K1.a_2 onToggle = (K1.a_2) nextSlot;
                composer.q(false);
                composer.V(-920936858);
                AudioEngine audioEngine = this.audioEngine;
                // | rather than || means both checks run on every pass. A change in either the
                // audio engine or the room client rebuilds the play action.
                boolean changedRef = composer.g(audioEngine) | composer.i(remoteRoomClient);
                Object nextSlot2 = composer.L();
                if (changedRef || nextSlot2 == emptyMarker) {
                    K.c0_2 reverbState = this.reverbState;
                    K.c0_2 tapState = this.tapState;
                    K.c0_2 loopState = this.loopState;
                    nextSlot2 = new PlayAction(audioEngine, remoteRoomClient, selectedState, pressedState, velocityState, chordState, tapState, sustainState, pedalState, loopState, reverbState, 2);
                    composer.f0(nextSlot2);
                }
                K1.a_2 onPlay = (K1.a_2) nextSlot2;
                // The hide and reset actions capture only state holders. They are built once and
                // never rebuilt by a change check.
                Object hideSlot = m0.a_2.r(composer, false, -920935028);
                if (hideSlot == emptyMarker) {
                    hideSlot = new VisibilityAction(visibleState, 11);
                    composer.f0(hideSlot);
                }
                K1.a_2 onVisibilityChange = (K1.a_2) hideSlot;
                Object resetSlot = m0.a_2.r(composer, false, -920932973);
                if (resetSlot == emptyMarker) {
                    K.c0_2 balanceState = this.balanceState;
                    K.c0_2 panState = this.panState;
                    K.c0_2 gainState = this.gainState;
                    resetSlot = new ResetStateAction(panState, gainState, balanceState, 0);
                    composer.f0(resetSlot);
                }
                K1.a_2 onReset = (K1.a_2) resetSlot;
                composer.q(false);
                composer.V(-920929886);
                boolean changed2 = composer.i(remoteRoomClient);
                Object nextSlot3 = composer.L();
                // The seek action is rebuilt only when the room client changes. The state holders
                // it captures are not part of the check.
                if (changed2 || nextSlot3 == emptyMarker) {
                    nextSlot3 = new SeekAction(remoteRoomClient, selectedState, pedalState, sustainState, velocityState, tempoState, 3);
                    composer.f0(nextSlot3);
                }
                K1.c_2 onSeek = (K1.c_2) nextSlot3;
                composer.q(false);
                // All five callbacks must be resolved before this call, because the panel receives
                // them together with the derived flag, timestamp, volume and hasNote.
                CardComponents.SongControlPanel(storedSong, flag, timestamp, longValue, hasNote, onToggle, onPlay, onVisibilityChange, onReset, onSeek, composer, 113246216);
                composer.q(false);
            }
        }
        return y1.m_2.a;
    }
}
