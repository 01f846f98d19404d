/*
 * Turns an integer knob reading into an updated WaterfallConfig and passes it to the target
 * callback. Each call copies the base config with one float field replaced by the knob value.
 * kind, fixed at construction, chooses which argument slot of copyWith receives the value. Because
 * baseState is final, every call starts from the same config rather than from the previous result.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.midi.player.WaterfallConfig;

public final class KnobValueSetter implements Function1 {
    public final int kind;
    public final Function1 target;
    /**
     * This is the snapshot every copy starts from. A later knob change will not include an earlier
     * one unless a new setter is built with the updated config.
     */
    public final WaterfallConfig baseState;

    public KnobValueSetter(int kind, Function1 target, WaterfallConfig baseState) {
        this.kind = kind;
        this.target = target;
        this.baseState = baseState;
    }

    @Override
    public final Object invoke(Object knobValue) {
        switch (kind) {
            case 0: {
                // The argument must be a boxed Integer, and it is widened to float: a reading of
                // 42 becomes 42.0f. Any other boxed type throws ClassCastException.
                float value = ((Integer) knobValue).intValue();
                // The value goes in the 31st argument after baseState. The surrounding zeros,
                // falses and null fill the other slots, and the final two integers differ from
                // case to case.
                WaterfallConfig updated = WaterfallConfig.copyWith(this.baseState, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, value, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -1073741825, 4095);
                // target receives the new config synchronously, inside this call, before Unit is
                // returned.
                this.target.invoke(updated);
                return Unit.INSTANCE;
            }
            case 1: {
                float value = ((Integer) knobValue).intValue();
                // Here the value sits in the 33rd argument, two slots past case 0 and after one
                // boolean.
                WaterfallConfig updated = WaterfallConfig.copyWith(this.baseState, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, value, 0.0f, false, 0.0f, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -1, 4094);
                this.target.invoke(updated);
                return Unit.INSTANCE;
            }
            case 2: {
                float value = ((Integer) knobValue).intValue();
                // Case 2 writes the 34th argument, directly after case 1's slot.
                WaterfallConfig updated = WaterfallConfig.copyWith(this.baseState, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, value, false, 0.0f, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -1, 4093);
                this.target.invoke(updated);
                return Unit.INSTANCE;
            }
            case 3: {
                float value = ((Integer) knobValue).intValue();
                // Case 3 writes the 36th argument, after another boolean.
                WaterfallConfig updated = WaterfallConfig.copyWith(this.baseState, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, value, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -1, 4087);
                this.target.invoke(updated);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 3 lands here and writes the 37th argument, next to case 3's
            // slot.
            default: {
                float value = ((Integer) knobValue).intValue();
                WaterfallConfig updated = WaterfallConfig.copyWith(this.baseState, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, value, false, false, null, 0, 0, 0.0f, 0.0f, -1, 4079);
                this.target.invoke(updated);
                return Unit.INSTANCE;
            }
        }
    }
}
