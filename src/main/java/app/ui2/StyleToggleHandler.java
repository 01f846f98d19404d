/*
 * Turns a Boolean toggle into a new VoiceSettings copied from style with one flag replaced. That
 * copy goes first to onChange and then to onApply. id picks the flag: 0, 1 or any other value,
 * each branch with its own argument position and default mask.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.audio.VoiceSettings;

public final class StyleToggleHandler implements Function1 {
    public final VoiceSettings style;
    public final Function1 onChange;
    public final Function1 onApply;
    public final int id;

    public StyleToggleHandler(VoiceSettings style, Function1 onChange, Function1 onApply, int id) {
        this.id = id;
        this.style = style;
        this.onChange = onChange;
        this.onApply = onApply;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is unboxed as a Boolean, so a null or non-Boolean value throws before
        // either callback runs.
        if (id != 0) {
            if (id != 1) {
                // Mask 8190 clears only bit 0, so the Boolean replaces the first field after
                // style. The other arguments are placeholders.
                VoiceSettings toggled = VoiceSettings.copy(style, ((Boolean) value).booleanValue(), null, 0, 0, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, 8190);
                onChange.invoke(toggled);
                onApply.invoke(toggled);
                return Unit.INSTANCE;
            }
            VoiceSettings toggled2 = VoiceSettings.copy(style, false, null, 0, 0, false, 0, 0.0f, 0.0f, 0.0f, 0, ((Boolean) value).booleanValue(), 0, 6143);
            // Both callbacks receive the same instance, onChange first.
            onChange.invoke(toggled2);
            onApply.invoke(toggled2);
            return Unit.INSTANCE;
        }
        VoiceSettings toggled3 = VoiceSettings.copy(style, false, null, 0, 0, ((Boolean) value).booleanValue(), 0, 0.0f, 0.0f, 0.0f, 0, false, 0, 8159);
        onChange.invoke(toggled3);
        onApply.invoke(toggled3);
        return Unit.INSTANCE;
    }
}
