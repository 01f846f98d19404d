/*
 * When invoked, picks one of two paths from readyState. If the flag is set, it records this
 * instance's session id in resultState. Otherwise it calls PanelDefaults.launchSession with every
 * other captured value and filePath. The constructor captures a context, an audio engine, a room
 * client, a coroutine scope, an options map and many Compose states. Only readyState and
 * resultState are touched here; all the others are simply forwarded on the launch path.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.rennera.piano.audio.AudioEngine;

import java.util.Map;

import app.api.RemoteRoomClient;

public final class SelectOrResetAction implements Function0 {
    /**
     * Boxed to an Integer when stored, and the same value is written on every call while
     * readyState is true.
     */
    public final int sessionId;
    /**
     * Passed last to launchSession and never read on the ready path.
     */
    public final String filePath;
    /**
     * Read through PanelDefaults.getFlag on every invoke, so the branch follows the state's
     * current value rather than its value at construction.
     */
    public final MutableState readyState;
    public final MutableState resultState;
    public final Context appContext;
    public final MutableState volumeState;
    /**
     * A CoroutineScope, handed to launchSession as one of its arguments.
     */
    public final CoroutineScope repository;
    public final MutableState tempoState;
    public final MutableState transposeState;
    public final MutableState muteState;
    public final MutableState pedalState;
    public final AudioEngine audioEngine;
    public final Map options;
    /**
     * Used here only as an argument to launchSession.
     */
    public final RemoteRoomClient client;
    public final MutableState recordingState;
    public final MutableState playbackState;
    public final MutableState loopState;
    public final MutableState countState;
    public final MutableState scoreState;
    public final MutableState keyState;
    public final MutableState noteState;
    public final MutableState sustainState;
    public final MutableState reverbState;
    public final MutableState themeState;
    public final MutableState backgroundState;
    public final MutableState keyboardState;
    public final MutableState labelState;
    public final MutableState colorState;
    public final MutableState layoutState;
    public final MutableState touchState;
    public final MutableState zoomState;
    public final MutableState scrollState;
    public final MutableState midiState;
    public final MutableState dortaVoState;
    public final MutableState bankState;
    public final MutableState presetState;
    public final MutableState volumeLevelState;
    public final MutableState dialogState;
    public final MutableState errorState;

    /**
     * Stores each argument as given, with no checks. The states, the map and the client are the
     * caller's own objects, so their changes are seen here and changes made here are seen by the
     * caller.
     */
    public SelectOrResetAction(int sessionId, String filePath, MutableState readyState, MutableState resultState, Context appContext, MutableState volumeState, CoroutineScope repository, MutableState tempoState, MutableState transposeState, MutableState muteState, MutableState pedalState, AudioEngine audioEngine, Map options, RemoteRoomClient client, MutableState recordingState, MutableState playbackState, MutableState loopState, MutableState countState, MutableState scoreState, MutableState keyState, MutableState noteState, MutableState sustainState, MutableState reverbState, MutableState themeState, MutableState backgroundState, MutableState keyboardState, MutableState labelState, MutableState colorState, MutableState layoutState, MutableState touchState, MutableState zoomState, MutableState scrollState, MutableState midiState, MutableState dortaVoState, MutableState bankState, MutableState presetState, MutableState volumeLevelState, MutableState dialogState, MutableState errorState) {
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

    @Override
    public final Object invoke() {
        // Worked example: with readyState true and sessionId 7, resultState becomes 7 and no
        // launch happens. With readyState false, resultState keeps its value and launchSession
        // runs instead.
        if (PanelDefaults.getFlag(this.readyState)) {
            this.resultState.setValue(Integer.valueOf(this.sessionId));
        } else {
            // Argument order follows launchSession's parameter list, with filePath last.
            // sessionId, readyState and resultState are not passed. Reordering arguments in this
            // call would mismatch parameters, even where the types still compile.
            PanelDefaults.launchSession(this.appContext, this.volumeState, this.repository, this.tempoState, this.transposeState, this.muteState, this.pedalState, this.audioEngine, this.options, this.client, this.recordingState, this.playbackState, this.loopState, this.countState, this.scoreState, this.keyState, this.noteState, this.sustainState, this.reverbState, this.themeState, this.backgroundState, this.keyboardState, this.labelState, this.colorState, this.layoutState, this.touchState, this.zoomState, this.scrollState, this.midiState, this.dortaVoState, this.bankState, this.presetState, this.volumeLevelState, this.dialogState, this.errorState, this.filePath);
        }
        return Unit.INSTANCE;
    }
}
