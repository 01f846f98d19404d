/*
 * Wraps a fixed call to PanelDefaults.stopPlayback as a Kotlin Function0, so code that accepts a
 * no-argument function can trigger it later. All eleven arguments are captured by the constructor
 * and never reassigned, so every invoke passes the same engine, client and state objects. The
 * MutableState objects themselves are passed, not copies of the values they held at construction.
 */
package app.ui2;

import app.api.RemoteRoomClient;
import com.rennera.piano.audio.AudioEngine;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that stops playback through PanelDefaults.stopPlayback, using the engine, client and nine
 * states captured at construction. Every mode, including values other than 0 and 1, runs the same
 * call and returns Unit.INSTANCE.
 */
public final class AudioEngineTask implements Function0 {
    public final int mode;
    public final AudioEngine audioEngine;
    public final RemoteRoomClient stateHolder;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableState ninthState;

    /**
     * mode is the last parameter here but is never forwarded; the other eleven arguments reach
     * stopPlayback in the same order they are accepted.
     */
    public AudioEngineTask(AudioEngine audioEngine, RemoteRoomClient stateHolder, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, MutableState ninthState, int mode) {
        this.mode = mode;
        this.audioEngine = audioEngine;
        this.stateHolder = stateHolder;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
    }

    @Override
    public final Object invoke() {
        Object unit;
        // Unit.INSTANCE is assigned before stopPlayback runs, but if stopPlayback throws, the
        // exception leaves invoke and nothing is returned.
        switch (this.mode) {
            case 0:
                unit = Unit.INSTANCE;
                PanelDefaults.stopPlayback(this.audioEngine, this.stateHolder, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState);
                break;
            case 1:
                unit = Unit.INSTANCE;
                PanelDefaults.stopPlayback(this.audioEngine, this.stateHolder, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState);
                break;
            default:
                unit = Unit.INSTANCE;
                PanelDefaults.stopPlayback(this.audioEngine, this.stateHolder, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState);
                break;
        }
        return unit;
    }
}
