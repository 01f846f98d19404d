package app.ui2;

import app.ui.CardComponents;

public final class ParamSyncComposable implements K1.e_2 {
    public final K1.c_2 $callback;
    public final W.q_2 $value;
    public final int $steps;
    public final int $$changed;
    public final int $$default;
    public final int $tmp2_rcvr;

    public ParamSyncComposable(int tmp2_rcvr, K1.c_2 callback, W.q_2 value, int steps, int changed, int defaults) {
        $tmp2_rcvr = tmp2_rcvr;
        $callback = callback;
        $value = value;
        $steps = steps;
        $$changed = changed;
        $$default = defaults;
    }

    /**
     * Throws on a null second argument. Bit 0 of $$changed is forced on, while $$default passes
     * through unchanged.
     */
    @Override
    public final Object i(Object $composer, Object $num$unsafe$cast) { $num$unsafe$cast.getClass(); int realChanged1 = $$changed | 1; CardComponents.ValueSlider($tmp2_rcvr, $callback, $value, $steps, (K.p_2) $composer, K.d_2.X(realChanged1), $$default); return y1.m_2.a; }
}
