/*
 * Runs one of two toggles chosen by kind, using the enabled flag and the context captured at
 * construction. Kind 0 stores the flag in a Compose state, saves it into the current sound font's
 * tuning, applies it to the audio engine and logs the new value. Any other kind opens the
 * notification settings, but only when the flag is false.
 */
package app.ui2;

import android.content.Context;

import com.rennera.piano.audio.AudioEngine;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.audio.FontTuning;
import app.log.Logger;
import app.dortavo.ui.AppIcons;
import app.util.AppHelpers;

public final class BoolAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the reverb toggle, any other value for the
     * notification-settings path.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * Its type depends on kind: a MutableState for kind 0 and an Android Context otherwise. A
     * mismatch only fails, with a ClassCastException, when invoke runs.
     */
    public final Object context;

    public BoolAction(int kind, Object context, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = this.context;
        boolean enabled = this.enabled;
        switch (this.kind) {
            case 0:
                ((MutableState) target).setValue(Boolean.valueOf(enabled));
                String label = sound.SoundFontStore.currentFont;
                // With no font selected, falls back to a fixed built-in label, so the tuning is
                // still saved and read under a stable key.
                if (label == null) {
                    label = "内置 TimGM6mb";
                }
                // Keeps the first two tuning values and only replaces the reverb flag
                AppHelpers.saveFontTuning(label, FontTuning.copy(AppHelpers.fontTuning(label), 0.0f, 0.0f, enabled, 3));
                // Pushes the flag to the engine directly, so the change is heard without reloading
                // the font.
                AudioEngine.INSTANCE.setEngineReverb(enabled);
                CopyOnWriteArrayList entries = Logger.entries;
                Logger.log("Debug", "引擎混响/合唱=" + (enabled ? "开" : "关") + "（立即生效）");
                return unit;
            default:
                // A true flag returns without side effects.
                if (!enabled) {
                    MutableState stateNullable = NotificationHelper2.stateNullable;
                    NotificationHelper2.openNotificationSettings((Context) target);
                }
                return unit;
        }
    }
}
