/*
 * Runs one of two settings actions, fixed by the constructor used. The Context constructor sets
 * kind 0, which resets the debug settings, zeroes three states, saves and shows a toast. The
 * Function2 constructor sets kind 1, which builds a room title and an optional description from
 * text states and passes them to the callback.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.widget.Toast;

import com.rennera.piano.audio.AudioEngine;

import kotlin.text.StringsKt;

public final class SettingsAction implements Function0 {

    public final Object target;
    /**
     * In kind 0, titleState, descriptionState and pendingState are set to integer 0. In kind 1,
     * the first two hold Strings and pendingState holds a Boolean.
     */
    public final MutableState titleState;
    public final Object extra;
    public final MutableState descriptionState;
    public final MutableState pendingState;
    public final int kind;

    public SettingsAction(Context context, MutableState titleState, MutableState descriptionState, MutableState pendingState, MutableState extra) {
        this.kind = 0;
        this.target = context;
        this.titleState = titleState;
        this.descriptionState = descriptionState;
        this.pendingState = pendingState;
        this.extra = extra;
    }

    public SettingsAction(Function2 callback, MutableState titleState, String extra, MutableState descriptionState, MutableState pendingState) {
        this.kind = 1;
        this.target = callback;
        this.titleState = titleState;
        this.extra = extra;
        this.descriptionState = descriptionState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState pendingState = this.pendingState;
        Object target = this.target;
        MutableState descriptionState = this.descriptionState;
        Object extra = this.extra;
        MutableState titleState = this.titleState;
        switch (kind) {
            case 0 -> {
                // Reset all debug settings to their defaults
                titleState.setValue(0);
                descriptionState.setValue(0);
                pendingState.setValue(0);
                ((MutableState) extra).setValue(Boolean.FALSE);
                DebugSettings.hudMode.setValue(0);
                DebugSettings.polyOverride.setValue(0);
                DebugSettings.bufferMs.setValue(0);
                DebugSettings.perfMode.setValue(Boolean.FALSE);
                DebugSettings.saveDebugSettings();
                // Sends 0.0f to the engine, the same value DebugSettingsAction passes for a buffer
                // override of 0.
                AudioEngine.INSTANCE.statSetBufferMs(0.0f);
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText((Context) target, "调试设置已恢复默认（复音数下次启动生效）", 0).show();
            }
            default -> {
                String title = StringsKt.trim((String) titleState.getValue()).toString();
                if (title.length() == 0) {
                    // Example: a title of only spaces trims to empty, so the extra String followed
                    // by a fixed suffix becomes the title.
                    title = ((String) extra).concat("的房间");
                }
                String description = (String) descriptionState.getValue();
                if (description.length() == 0) {
                    // Only an exactly empty description becomes null. The description is not
                    // trimmed, so a value of only spaces is passed on as is.
                    description = null;
                }
                ((Function2) target).invoke(title, description);
                // Set false only after the callback returns; if the callback throws, pendingState
                // keeps its previous value.
                pendingState.setValue(Boolean.FALSE);
            }
        }
        return unit;
    }
}
