/*
 * Zero-argument action that writes a fixed value into one state holder. mode chooses the value: a
 * string, true, false, null, or the current count plus one. Modes 1 and 2 also save the matching
 * flag under dmNotifyAlert in SharedPreferences, after the state has been updated.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

public final class StateResetAction implements Function0 {

    public final int mode;

    public final MutableState state;

    /**
     * state comes first and mode second.
     */
    public StateResetAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 stores the literal string "rippleColor", so the state must accept a
                // String.
                this.state.setValue("rippleColor");
                return Unit.INSTANCE;
            case 1: {
                this.state.setValue(Boolean.TRUE);
                // If prefs has not been set, UninitializedPropertyAccessException is thrown. State
                // keeps the value already written, but nothing is saved.
                SharedPreferences prefs = app.util.AppHelpers.prefs;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // apply writes asynchronously, so the save is not confirmed by the time this
                // returns.
                prefs.edit().putBoolean("dmNotifyAlert", true).apply();
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(Boolean.FALSE);
                SharedPreferences prefs = app.util.AppHelpers.prefs;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("dmNotifyAlert", false).apply();
                return Unit.INSTANCE;
            }
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // Modes 6, 12 and 13 clear the state to null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 14: {
                MutableState counter = this.state;
                // Mode 14 reads the current Number and stores an Integer one higher. A null value
                // throws, and Integer.MAX_VALUE wraps to MIN_VALUE.
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            }
            default:
                // Modes 3, 4, 5, 8, 10 and 11, as well as any unlisted value, set false; modes 7
                // and 9 set true.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
