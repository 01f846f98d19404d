package app.ui2;

import widget.Sliders;

public final class DurationRowContent implements K1.f_2 {
    public final float $duration;
    public final K1.c_2 $onChange;

    public DurationRowContent(float duration, K1.c_2 onChange) {
        this.$duration = duration;
        this.$onChange = onChange;
    }

    @Override
    public final Object h(Object scope, Object composerArg, Object changed) {
        t.a0_2 $this$SettingsRow = (t.a0_2) scope;
        K.p_2 composer = (K.p_2) composerArg;
        int $dirty = ((Number) changed).intValue();
        L1.i_2.e($this$SettingsRow, "$this$SettingsRow");
        if (((($dirty & 6) == 0 ? $dirty | (composer.g($this$SettingsRow) ? 4 : 2) : $dirty) & 19) == 18 && composer.C()) {
            composer.Q();
        } else {
            float f = this.$duration;
            // Maps a duration of 0.1..2.0 s onto 0..100
            int ratio = (int) (((f - 0.1f) / 1.9f) * 100);
            composer.V(835952817);
            K1.c_2 function1 = this.$onChange;
            boolean invalidate = composer.g(function1);
            Object it = composer.L();
            if (invalidate || it == K.l_2.a) {
                it = new ForwardingLambda(6, function1);
                composer.f0(it);
            }
            K1.c_2 v = (K1.c_2) it;
            composer.q(false);
            W.n_2 modifierCompanion = W.n_2.a;
            Sliders.ValueSlider(ratio, v, $this$SettingsRow.a(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifierCompanion, 10));
            H.e0_2.b(N1.a_2.D(this.$duration * 10) / 10.0f + "s", null, AppColors.textColor(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        return y1.m_2.a;
    }
}
