package app.ui2;

import app.audio.VoiceSettings;

/**
 * Copies settings with the new text and passes the same copy first to styled, then to onSetted.
 */
public final class StyledTextAction implements K1.a_2 {
    public final int variant;
    public final VoiceSettings settings;
    public final String text;
    public final K1.c_2 styled;
    public final K1.c_2 onSetted;

    public StyledTextAction(VoiceSettings settings, String text, K1.c_2 styled, K1.c_2 onSetted, int variant) {
        this.variant = variant;
        this.settings = settings;
        this.text = text;
        this.styled = styled;
        this.onSetted = onSetted;
    }

    @Override
    public final Object c() {
        // Every variant, including unknown values, runs the same copy with mask 8189, so variant
        // has no effect on the result.
        switch (variant) {
            case 0:
                {
                    VoiceSettings updated = VoiceSettings.copy(settings, false, text, 0, 0, false, 0, 0.0F, 0.0F,
                            0.0F, 0, false, 0, 8189);
                    styled.j(updated);
                    onSetted.j(updated);
                    return y1.m_2.a;
                }
            default:
                {
                    VoiceSettings updated = VoiceSettings.copy(settings, false, text, 0, 0, false, 0, 0.0F, 0.0F,
                            0.0F, 0, false, 0, 8189);
                    styled.j(updated);
                    onSetted.j(updated);
                    return y1.m_2.a;
                }
        }
    }
}
