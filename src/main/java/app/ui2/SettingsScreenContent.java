package app.ui2;

import app.audio.FontTuning;
import app.dortavo.ui.SettingsHelper;
import java.util.List;

/**
 * Holds every argument of one DortaVoSettingsScreen call, so the same call can be repeated later
 * with identical inputs.
 */
public final class SettingsScreenContent implements K1.e_2 {
    public final String $title;
    public final List $items;
    public final K1.a_2 $onBack;
    public final K1.c_2 $onTopClick;
    public final K1.c_2 $onBottomClick;
    public final K1.a_2 $onCancel;
    public final K1.a_2 $onConfirm;
    public final FontTuning $theme;
    public final int $$changed;
    public final K1.c_2 $onLeftClick;
    public final K1.c_2 $onRightClick;

    public SettingsScreenContent(String title, List items, K1.a_2 onBack, K1.c_2 onTopClick, K1.c_2 onBottomClick, K1.a_2 onCancel, K1.a_2 onConfirm, FontTuning theme, K1.c_2 onLeftClick, K1.c_2 onRightClick, int changed) {
        $title = title;
        $items = items;
        $onBack = onBack;
        $onTopClick = onTopClick;
        $onBottomClick = onBottomClick;
        $onCancel = onCancel;
        $onConfirm = onConfirm;
        $theme = theme;
        $onLeftClick = onLeftClick;
        $onRightClick = onRightClick;
        $$changed = changed;
    }

    /**
     * Arguments go out in the screen's parameter order, not field order. Bit 0 of $$changed is
     * always set before it reaches K.d_2.X.
     */
    @Override
    public final Object i(Object $composer, Object $num$unsafe$cast) { int realChanged1 = $$changed | 1; SettingsHelper.DortaVoSettingsScreen($title, $items, $onBack, $onTopClick, $onBottomClick, $onCancel, $onConfirm, $theme, $onLeftClick, $onRightClick, (K.p_2) $composer, K.d_2.X(realChanged1)); return y1.m_2.a; }
}
