/*
 * Applies one debug or keyboard-range setting, chosen by kind, each time this no-argument callback
 * is invoked. Kinds 0 and 1 shift a note state by one octave within a range and persist it to the
 * shared preferences. Kinds 2 to 4 write the value both to the passed state and to a DebugSettings
 * state, then save. Any other kind sets the glass quality and logs the String target.
 */
package app.ui2;

import android.content.SharedPreferences;

import com.rennera.piano.audio.AudioEngine;

import app.util.AppHelpers;
import app.util.UiActions;
import app.log.Logger;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class DebugSettingsAction implements Function0 {

    public final Object target;
    /**
     * kind selects the branch in invoke. target must be a MutableState for kinds 0 to 4 and a
     * String for any other kind.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 this is the upper bound of the note range; for every other kind it is the
     * setting that gets written.
     */
    public final int value;

    public DebugSettingsAction(int value, int kind, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        int value = this.value;
        switch (kind) {
            case 0 -> {
                // One octave down, limited to [21, value]
                MutableState noteState = (MutableState) target;
                // Example: note 60 with value 108 gives 48, and note 25 gives 13, which is raised
                // to 21. value must be at least 21, because coerceIn throws on an empty range.
                int firstNote = RangesKt.coerceIn(((Number) noteState.getValue()).intValue() - 12, 21, value);
                noteState.setValue(Integer.valueOf(firstNote));
                SharedPreferences prefs = AppHelpers.prefs;
                if (prefs != null) {
                    UiActions.putClampedInt(firstNote, 21, 108, prefs.edit(), "firstNote");
                } else {
                    // A missing prefs instance fails with the Kotlin uninitialized-property error
                    // rather than skipping the save, after the state has already been updated.
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
            }
            case 1 -> {
                // One octave up, limited to [21, value]
                MutableState noteState = (MutableState) target;
                // The upward shift is clamped the same way: note 100 with value 108 gives 108, not
                // 112.
                int firstNote = RangesKt.coerceIn(((Number) noteState.getValue()).intValue() + 12, 21, value);
                noteState.setValue(Integer.valueOf(firstNote));
                SharedPreferences prefs = AppHelpers.prefs;
                if (prefs != null) {
                    UiActions.putClampedInt(firstNote, 21, 108, prefs.edit(), "firstNote");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
            }
            case 2 -> {
                ((MutableState) target).setValue(Integer.valueOf(value));
                DebugSettings.polyOverride.setValue(Integer.valueOf(value));
                DebugSettings.saveDebugSettings();
                Logger.log("Debug", "复音数覆盖=" + value + "（下次启动生效）");
            }
            case 3 -> {
                ((MutableState) target).setValue(Integer.valueOf(value));
                DebugSettings.bufferMs.setValue(Integer.valueOf(value));
                DebugSettings.saveDebugSettings();
                // The engine receives the value as a float, with 0 passed as 0.0f. Unlike kind 2,
                // this change reaches the audio engine right away.
                AudioEngine.INSTANCE.statSetBufferMs(value == 0 ? 0.0f : value);
                Logger.log("Debug", "缓冲覆盖=" + (value == 0 ? "自动" : value + "ms") + "（立即生效）");
            }
            case 4 -> {
                ((MutableState) target).setValue(Integer.valueOf(value));
                DebugSettings.hudMode.setValue(Integer.valueOf(value));
                DebugSettings.saveDebugSettings();
            }
            default -> {
                DebugSettings.glassQuality.setValue(Integer.valueOf(value));
                DebugSettings.saveDebugSettings();
                // Only this branch reads target as a String, so it must be built through the first
                // constructor.
                Logger.log("Debug", "玻璃折射质量=" + ((String) target));
            }
        }
        return unit;
    }

    /**
     * This constructor takes the state first; both constructors store the same three fields.
     */
    public DebugSettingsAction(MutableState state, int value, int kind) {
        this.kind = kind;
        this.target = state;
        this.value = value;
    }
}
