package app.ui2;

import app.api.RemoteRoomClient;
import com.rennera.piano.audio.AudioEngine;

/**
 * Callback that stops playback through UiHelpers.stopPlayback, using the engine, client and nine
 * states captured at construction. Every mode, including values other than 0 and 1, runs the same
 * call and returns y1.m_2.a.
 */
public final class AudioEngineTask implements K1.a_2 {
    public final int mode;
    public final AudioEngine audioEngine;
    public final RemoteRoomClient stateHolder;
    public final K.c0_2 firstState;
    public final K.c0_2 secondState;
    public final K.c0_2 thirdState;
    public final K.c0_2 fourthState;
    public final K.c0_2 fifthState;
    public final K.c0_2 sixthState;
    public final K.c0_2 seventhState;
    public final K.c0_2 eighthState;
    public final K.c0_2 ninthState;

    /**
     * mode is the last parameter, although it is the first field. Positional callers must keep
     * that order.
     */
    public AudioEngineTask(AudioEngine audioEngine, RemoteRoomClient stateHolder, K.c0_2 firstState, K.c0_2 secondState, K.c0_2 thirdState, K.c0_2 fourthState, K.c0_2 fifthState, K.c0_2 sixthState, K.c0_2 seventhState, K.c0_2 eighthState, K.c0_2 ninthState, int mode) {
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
    public final Object c() {
        Object unit;
        switch (this.mode) {
            case 0:
                unit = y1.m_2.a;
                UiHelpers.stopPlayback(this.audioEngine, this.stateHolder, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState);
                break;
            case 1:
                unit = y1.m_2.a;
                UiHelpers.stopPlayback(this.audioEngine, this.stateHolder, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState);
                break;
            default:
                unit = y1.m_2.a;
                UiHelpers.stopPlayback(this.audioEngine, this.stateHolder, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState);
                break;
        }
        return unit;
    }
}
