package app.ui2;

import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

/**
 * One class for two composables. The constructor used sets $tmp1_rcvr, which fixes the runtime
 * types $value and $callback must have.
 */
public final class LabeledTextBlock implements K1.e_2 {
    public final String $label;
    public final boolean $enabled;
    public final Object $value;
    public final y1.c_2 $callback;
    public final int $$changed;
    public final int $tmp1_rcvr;

    /**
     * Sets kind 0: choiceRow with a String value and a K1.c_2 callback.
     */
    public LabeledTextBlock(boolean enabled, String label, String value, K1.c_2 callback, int changed) {
        $tmp1_rcvr = 0;
        $enabled = enabled;
        $label = label;
        $value = value;
        $callback = callback;
        $$changed = changed;
    }

    /**
     * Sets kind 1: iconLabel with a W.q_2 value and a K1.a_2 callback. Its parameter order differs
     * from the other constructor.
     */
    public LabeledTextBlock(int changed, K1.a_2 callback, W.q_2 value, String label, boolean enabled) {
        $tmp1_rcvr = 1;
        $label = label;
        $enabled = enabled;
        $value = value;
        $callback = callback;
        $$changed = changed;
    }

    @Override
    public final Object i(Object $composer, Object $num$unsafe$cast) {
        int $ub = $tmp1_rcvr;
        if ($ub != 0) {
            // Throws NullPointerException when the second argument is null.
            $num$unsafe$cast.getClass();
            int realChanged1 = $$changed | 1;
            AppIcons.iconLabel($label, $enabled, (W.q_2) $value, (K1.a_2) $callback, (K.p_2) $composer, K.d_2.X(realChanged1));
            return y1.m_2.a;
        }
        $num$unsafe$cast.getClass();
        int realChanged = $$changed | 1;
        CardComponents.choiceRow($enabled, $label, (String) $value, (K1.c_2) $callback, (K.p_2) $composer, K.d_2.X(realChanged));
        return y1.m_2.a;
    }
}
