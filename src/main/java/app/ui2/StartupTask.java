/*
 * Click action that starts a session unless a busy flag is set. It captures a context, scope,
 * audio engine, room client, note map, a tag and many state holders. It passes all of them except
 * busyState to PanelDefaults.launchSession in one call, then writes false to pendingState through
 * PanelDefaults.setFlag.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.api.RemoteRoomClient;

import com.rennera.piano.audio.AudioEngine;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class StartupTask implements Function0 {
    /**
     * Passed as the last argument of launchSession, although it is the first constructor argument.
     */
    public final String tag;
    /**
     * Only read, through PanelDefaults.getFlag; this class never sets it or passes it on.
     */
    public final MutableState busyState;
    public final Context context;
    public final MutableState screenState;
    public final CoroutineScope scope;
    public final MutableState roomState;
    public final MutableState playersState;
    public final MutableState hostState;
    public final MutableState messageState;
    public final AudioEngine audioEngine;
    /**
     * Handed to launchSession as is; this class never reads it.
     */
    public final Map activeNotes;
    public final RemoteRoomClient roomClient;
    public final MutableState notesState;
    public final MutableState scoreState;
    public final MutableState roundState;
    public final MutableState timerState;
    public final MutableState questionState;
    public final MutableState answerState;
    public final MutableState hintState;
    public final MutableState resultState;
    public final MutableState countdownState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState chatState;
    /**
     * Passed into launchSession and cleared right after that call returns.
     */
    public final MutableState pendingState;
    public final MutableState historyState;
    public final MutableState guessState;
    public final MutableState winnerState;
    public final MutableState progressState;
    public final MutableState revealState;
    public final MutableState volumeState;
    public final MutableState tempoState;
    public final MutableState keyboardState;
    public final MutableState recordingState;
    public final MutableState playbackState;
    public final MutableState jobState;
    public final MutableState dialogState;

    /**
     * Most parameters share the type MutableState, so swapping two of them here or in the
     * launchSession call still compiles but wires a value to the wrong state. The constructor
     * order and the launchSession order differ only in where tag and busyState go.
     */
    public StartupTask(String tag, MutableState busyState, Context context, MutableState screenState,
            CoroutineScope scope, MutableState roomState, MutableState playersState, MutableState hostState,
            MutableState messageState, AudioEngine audioEngine, Map activeNotes, RemoteRoomClient roomClient,
            MutableState notesState, MutableState scoreState, MutableState roundState, MutableState timerState,
            MutableState questionState, MutableState answerState, MutableState hintState, MutableState resultState,
            MutableState countdownState, MutableState errorState, MutableState loadingState, MutableState chatState,
            MutableState pendingState, MutableState historyState, MutableState guessState, MutableState winnerState,
            MutableState progressState, MutableState revealState, MutableState volumeState, MutableState tempoState,
            MutableState keyboardState, MutableState recordingState, MutableState playbackState,
            MutableState jobState, MutableState dialogState) {
        this.tag = tag;
        this.busyState = busyState;
        this.context = context;
        this.screenState = screenState;
        this.scope = scope;
        this.roomState = roomState;
        this.playersState = playersState;
        this.hostState = hostState;
        this.messageState = messageState;
        this.audioEngine = audioEngine;
        this.activeNotes = activeNotes;
        this.roomClient = roomClient;
        this.notesState = notesState;
        this.scoreState = scoreState;
        this.roundState = roundState;
        this.timerState = timerState;
        this.questionState = questionState;
        this.answerState = answerState;
        this.hintState = hintState;
        this.resultState = resultState;
        this.countdownState = countdownState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.chatState = chatState;
        this.pendingState = pendingState;
        this.historyState = historyState;
        this.guessState = guessState;
        this.winnerState = winnerState;
        this.progressState = progressState;
        this.revealState = revealState;
        this.volumeState = volumeState;
        this.tempoState = tempoState;
        this.keyboardState = keyboardState;
        this.recordingState = recordingState;
        this.playbackState = playbackState;
        this.jobState = jobState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        // When PanelDefaults.getFlag(busyState) is true, invoking is a no-op and pendingState is
        // left as it was.
        if (!PanelDefaults.getFlag(busyState)) {
            PanelDefaults.launchSession(context, screenState, scope, roomState, playersState, hostState, messageState,
                    audioEngine, activeNotes, roomClient, notesState, scoreState, roundState, timerState,
                    questionState, answerState, hintState, resultState, countdownState, errorState, loadingState,
                    chatState, pendingState, historyState, guessState, winnerState, progressState, revealState,
                    volumeState, tempoState, keyboardState, recordingState, playbackState, jobState, dialogState, tag);
            // This runs after launchSession returns, so any value launchSession wrote to
            // pendingState during the call is replaced by false. A write that happens later is not
            // undone here.
            PanelDefaults.setFlag(pendingState, false);
        }
        return Unit.INSTANCE;
    }
}
