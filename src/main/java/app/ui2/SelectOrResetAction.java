package app.ui2;

import android.content.Context;

import com.rennera.piano.audio.AudioEngine;

import java.util.Map;

import K.c0_2;
import K1.a_2;
import U1.w_2;
import app.api.RemoteRoomClient;
import y1.m_2;

/**
 * Either reports the session id or resets the whole panel. Every field is set once in the
 * constructor. The state objects are held by reference, so anything written to them here is seen
 * by every other holder.
 */
public final class SelectOrResetAction implements a_2 {
    public final int sessionId;
    public final String filePath;
    public final c0_2 readyState;
    public final c0_2 resultState;
    public final Context appContext;
    public final c0_2 volumeState;
    public final w_2 repository;
    public final c0_2 tempoState;
    public final c0_2 transposeState;
    public final c0_2 muteState;
    public final c0_2 pedalState;
    public final AudioEngine audioEngine;
    public final Map options;
    public final RemoteRoomClient client;
    public final c0_2 recordingState;
    public final c0_2 playbackState;
    public final c0_2 loopState;
    public final c0_2 countState;
    public final c0_2 scoreState;
    public final c0_2 keyState;
    public final c0_2 noteState;
    public final c0_2 sustainState;
    public final c0_2 reverbState;
    public final c0_2 themeState;
    public final c0_2 backgroundState;
    public final c0_2 keyboardState;
    public final c0_2 labelState;
    public final c0_2 colorState;
    public final c0_2 layoutState;
    public final c0_2 touchState;
    public final c0_2 zoomState;
    public final c0_2 scrollState;
    public final c0_2 midiState;
    public final c0_2 dortaVoState;
    public final c0_2 bankState;
    public final c0_2 presetState;
    public final c0_2 volumeLevelState;
    public final c0_2 dialogState;
    public final c0_2 errorState;

    /**
     * Parameter order must match the call sites exactly. Most parameters share one type, so
     * swapped arguments still compile. filePath comes second here but goes last to resetState.
     */
    public SelectOrResetAction(int sessionId, String filePath, c0_2 readyState, c0_2 resultState, Context appContext, c0_2 volumeState, w_2 repository, c0_2 tempoState, c0_2 transposeState, c0_2 muteState, c0_2 pedalState, AudioEngine audioEngine, Map options, RemoteRoomClient client, c0_2 recordingState, c0_2 playbackState, c0_2 loopState, c0_2 countState, c0_2 scoreState, c0_2 keyState, c0_2 noteState, c0_2 sustainState, c0_2 reverbState, c0_2 themeState, c0_2 backgroundState, c0_2 keyboardState, c0_2 labelState, c0_2 colorState, c0_2 layoutState, c0_2 touchState, c0_2 zoomState, c0_2 scrollState, c0_2 midiState, c0_2 dortaVoState, c0_2 bankState, c0_2 presetState, c0_2 volumeLevelState, c0_2 dialogState, c0_2 errorState) {
        this.sessionId = sessionId;
        this.filePath = filePath;
        this.readyState = readyState;
        this.resultState = resultState;
        this.appContext = appContext;
        this.volumeState = volumeState;
        this.repository = repository;
        this.tempoState = tempoState;
        this.transposeState = transposeState;
        this.muteState = muteState;
        this.pedalState = pedalState;
        this.audioEngine = audioEngine;
        this.options = options;
        this.client = client;
        this.recordingState = recordingState;
        this.playbackState = playbackState;
        this.loopState = loopState;
        this.countState = countState;
        this.scoreState = scoreState;
        this.keyState = keyState;
        this.noteState = noteState;
        this.sustainState = sustainState;
        this.reverbState = reverbState;
        this.themeState = themeState;
        this.backgroundState = backgroundState;
        this.keyboardState = keyboardState;
        this.labelState = labelState;
        this.colorState = colorState;
        this.layoutState = layoutState;
        this.touchState = touchState;
        this.zoomState = zoomState;
        this.scrollState = scrollState;
        this.midiState = midiState;
        this.dortaVoState = dortaVoState;
        this.bankState = bankState;
        this.presetState = presetState;
        this.volumeLevelState = volumeLevelState;
        this.dialogState = dialogState;
        this.errorState = errorState;
    }

    /**
     * Exactly one branch runs. When readyState reads true, only resultState changes and nothing is
     * reset. Otherwise every other captured value goes to resetState and resultState is left
     * alone. Both paths return the same unit value.
     */
    @Override
    public final Object c() {
        if (PanelDefaults.readBoolean2(this.readyState)) {
            // sessionId is boxed here, so readers of resultState get an Integer.
            this.resultState.setValue(Integer.valueOf(this.sessionId));
        } else {
            PanelDefaults.resetState(this.appContext, this.volumeState, this.repository, this.tempoState, this.transposeState, this.muteState, this.pedalState, this.audioEngine, this.options, this.client, this.recordingState, this.playbackState, this.loopState, this.countState, this.scoreState, this.keyState, this.noteState, this.sustainState, this.reverbState, this.themeState, this.backgroundState, this.keyboardState, this.labelState, this.colorState, this.layoutState, this.touchState, this.zoomState, this.scrollState, this.midiState, this.dortaVoState, this.bankState, this.presetState, this.volumeLevelState, this.dialogState, this.errorState, this.filePath);
        }
        return m_2.a;
    }
}
