/*
 * Click handler that resets the player's shared state through PanelDefaults.resetPlayerState,
 * passing along the room client, the audio engine and twenty MutableState holders unchanged.
 * caseIndex picks one of two variants: 0 runs the reset with its final flag true, and any other
 * value runs it with false and then sets homeState to "home". Nothing is cached between calls, so
 * each invocation repeats the full reset.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.api.RemoteRoomClient;
import com.rennera.piano.audio.AudioEngine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetToHomeAction implements Function0 {
    /**
     * Chooses the branch in invoke; only 0 is singled out, so 1, 2 or a negative value all behave
     * the same.
     */
    public final int caseIndex;
    public final RemoteRoomClient state;
    public final AudioEngine engine;
    public final MutableState keyboardMode;
    public final MutableState waterfallMode;
    public final MutableState pitchShift;
    public final MutableState sustainState;
    public final MutableState velocityState;
    public final MutableState volumeState;
    public final MutableState octaveState;
    public final MutableState keyLabels;
    public final MutableState pedalState;
    public final MutableState recordState;
    public final MutableState playbackState;
    public final MutableState tempoState;
    public final MutableState metronomeState;
    public final MutableState reverbState;
    public final MutableState chorusState;
    public final MutableState delayState;
    public final MutableState midiChannel;
    public final MutableState layoutState;
    public final MutableState homeState;
    public final MutableState pageState;

    /**
     * caseIndex comes last in the argument list although it is the first field assigned; every
     * other argument is stored as given, with no null check.
     */
    public ResetToHomeAction(RemoteRoomClient state, AudioEngine engine, MutableState keyboardMode, MutableState waterfallMode, MutableState pitchShift, MutableState sustainState, MutableState velocityState, MutableState volumeState, MutableState octaveState, MutableState keyLabels, MutableState pedalState, MutableState recordState, MutableState playbackState, MutableState tempoState, MutableState metronomeState, MutableState reverbState, MutableState chorusState, MutableState delayState, MutableState midiChannel, MutableState layoutState, MutableState homeState, MutableState pageState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.engine = engine;
        this.keyboardMode = keyboardMode;
        this.waterfallMode = waterfallMode;
        this.pitchShift = pitchShift;
        this.sustainState = sustainState;
        this.velocityState = velocityState;
        this.volumeState = volumeState;
        this.octaveState = octaveState;
        this.keyLabels = keyLabels;
        this.pedalState = pedalState;
        this.recordState = recordState;
        this.playbackState = playbackState;
        this.tempoState = tempoState;
        this.metronomeState = metronomeState;
        this.reverbState = reverbState;
        this.chorusState = chorusState;
        this.delayState = delayState;
        this.midiChannel = midiChannel;
        this.layoutState = layoutState;
        this.homeState = homeState;
        this.pageState = pageState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The trailing true is the only difference from the default branch's call, and
                // homeState is left as the reset leaves it.
                PanelDefaults.resetPlayerState(this.state, this.engine, this.keyboardMode, this.waterfallMode, this.pitchShift, this.sustainState, this.velocityState, this.volumeState, this.octaveState, this.keyLabels, this.pedalState, this.recordState, this.playbackState, this.tempoState, this.metronomeState, this.reverbState, this.chorusState, this.delayState, this.midiChannel, this.layoutState, this.homeState, this.pageState, true);
                return Unit.INSTANCE;
            default:
                PanelDefaults.resetPlayerState(this.state, this.engine, this.keyboardMode, this.waterfallMode, this.pitchShift, this.sustainState, this.velocityState, this.volumeState, this.octaveState, this.keyLabels, this.pedalState, this.recordState, this.playbackState, this.tempoState, this.metronomeState, this.reverbState, this.chorusState, this.delayState, this.midiChannel, this.layoutState, this.homeState, this.pageState, false);
                // homeState is written after the reset returns, so this assignment is the final
                // value even if the reset itself wrote to homeState.
                this.homeState.setValue("home");
                return Unit.INSTANCE;
        }
    }
}
