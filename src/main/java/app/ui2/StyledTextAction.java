/*
 * Callback that builds one copy of settings carrying text and hands that same copy first to styled
 * and then to onSetted.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.audio.VoiceSettings;

public final class StyledTextAction implements Function0 {
    /**
     * Only selects between two branches whose code is identical.
     */
    public final int variant;
    public final VoiceSettings settings;
    public final String text;
    public final Function1 styled;
    public final Function1 onSetted;

    public StyledTextAction(VoiceSettings settings, String text, Function1 styled, Function1 onSetted, int variant) {
        this.variant = variant;
        this.settings = settings;
        this.text = text;
        this.styled = styled;
        this.onSetted = onSetted;
    }

    @Override
    public final Object invoke() {
        // Both cases run the same code, so variant does not change the result; every value of
        // variant returns Unit.
        switch (variant) {
            case 0:
                {
                    // The copy takes text and the mask 8189 together with the literal arguments
                    // beside them; settings itself is left in place.
                    VoiceSettings updated = VoiceSettings.copy(settings, false, text, 0, 0, false, 0, 0.0F, 0.0F,
                            0.0F, 0, false, 0, 8189);
                    // styled runs before onSetted, and both receive the same instance.
                    styled.invoke(updated);
                    onSetted.invoke(updated);
                    return Unit.INSTANCE;
                }
            default:
                {
                    VoiceSettings updated = VoiceSettings.copy(settings, false, text, 0, 0, false, 0, 0.0F, 0.0F,
                            0.0F, 0, false, 0, 8189);
                    styled.invoke(updated);
                    onSetted.invoke(updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
