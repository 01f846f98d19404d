package app.ui2;

import app.audio.VoiceSettings;

public final class StyleToggleHandler implements K1.c_2 {
    public final VoiceSettings $style;
    public final K1.c_2 $onChange;
    public final K1.c_2 $onApply;
    public final int $id;

    public StyleToggleHandler(VoiceSettings style, K1.c_2 onChange, K1.c_2 onApply, int id) {
        $id = id;
        $style = style;
        $onChange = onChange;
        $onApply = onApply;
    }

    @Override
    public final Object j(Object value) {
        int $ub = $id;
        if ($ub != 0) {
            if ($ub != 1) {
                // Mask 8190 clears only bit 0, so the Boolean replaces the first field after
                // $style. The other arguments are placeholders.
                VoiceSettings toggled = VoiceSettings.copy$default($style, ((Boolean) value).booleanValue(), null, 0, 0, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, 8190);
                $onChange.j(toggled);
                $onApply.j(toggled);
                return y1.m_2.a;
            }
            // Mask 6143 is 8191 minus 2048, so only bit 11, the twelfth field, takes the Boolean.
            VoiceSettings toggled2 = VoiceSettings.copy$default($style, false, null, 0, 0, false, 0, 0.0f, 0.0f, 0.0f, 0, ((Boolean) value).booleanValue(), 0, 6143);
            $onChange.j(toggled2);
            $onApply.j(toggled2);
            return y1.m_2.a;
        }
        // Mask 8159 is 8191 minus 32, so only bit 5, the sixth field, changes.
        VoiceSettings toggled3 = VoiceSettings.copy$default($style, false, null, 0, 0, ((Boolean) value).booleanValue(), 0, 0.0f, 0.0f, 0.0f, 0, false, 0, 8159);
        $onChange.j(toggled3);
        $onApply.j(toggled3);
        return y1.m_2.a;
    }
}
