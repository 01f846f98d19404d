/*
 * Replays a single composable call. invoke forwards the ten stored arguments to
 * AppIcons.DortaVoItem with the Composer it receives, and computes the changed flags from its
 * stored value instead of the incoming one.
 */
package app.ui2;

import app.audio.VoiceSettings;
import app.dortavo.ui.AppIcons;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes AppIcons.DortaVoItem with the arguments captured at construction. This lets the
 * same call be composed again with the same values.
 */
public final class ColorPickerContentArgs implements Function2 {
    public final String title;
    public final int initialValue;
    public final int minValue;
    public final int maxValue;
    public final String label;
    public final VoiceSettings shape;
    public final Function1 onChange;
    public final Function1 onDismiss;
    public final Function2 content;
    public final int flags;

    public ColorPickerContentArgs(String title, int initialValue, int minValue, int maxValue, String label, VoiceSettings shape, Function1 onChange, Function1 onDismiss, Function2 content, int flags) {
        this.title = title;
        this.initialValue = initialValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.label = label;
        this.shape = shape;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Setting the lowest bit marks the call as forced, so the callee recomposes instead of
        // skipping. updateChangedFlags then adjusts the stored bits before they are passed on.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String title = this.title;
        String label = this.label;
        Function1 onDismiss = this.onDismiss;
        Function2 content = this.content;
        AppIcons.DortaVoItem(title, this.initialValue, this.minValue, this.maxValue, label, this.shape, this.onChange, onDismiss, content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
