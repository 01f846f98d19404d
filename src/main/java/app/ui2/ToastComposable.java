package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ToastComposable implements Function3 {
    public final long seekPosition;
    public final y1.f_2 message;

    public ToastComposable(long seekPosition, y1.f_2 message) {
        this.seekPosition = seekPosition;
        this.message = message;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        m.u_2 animatedVisibilityScope = (m.u_2) scopeArg;
        K.p_2 composer = (K.p_2) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        W.q_2 styledModifier = g0.f_2.N(W.n_2.a, StyleKind.TOAST, true, composer, 438);
        W.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.r(styledModifier, 0.0f, 0.0f, 0.0f, 24, 7);
        long background = d0.q_2.d(4279704097L);
        // Both shapes below are built from this one value. Keep them equal so the fill and the
        // layer drawn with seekPosition use the same shape.
        float tenDp = 10;
        W.q_2 filledModifier = androidx.compose.foundation.a_2.b(paddedModifier, background, y.e_2.a(tenDp));
        y.d_2 shape = y.e_2.a(tenDp);
        W.q_2 contentModifier = androidx.compose.foundation.layout.a_2.p(g0.f_2.C(filledModifier, 1, this.seekPosition, shape), 18, tenDp);
        s0.D_2 measurePolicy = t.m_2.e(W.b_2.d, false);
        int compoundKey = composer.P;
        K.n0_2 localMap = composer.n();
        W.q_2 materializedModifier = W.a_2.d(composer, contentModifier);
        u0.h_2.c.getClass();
        u0.f_2 nodeFactory = u0.g_2.b;
        composer.Z();
        if (composer.O) {
            composer.m(nodeFactory);
        } else {
            composer.i0();
        }
        K.d_2.T(composer, u0.g_2.f, measurePolicy);
        K.d_2.T(composer, u0.g_2.e, localMap);
        u0.e_2 compoundKeySetter = u0.g_2.g;
        // The key is written on the first branch above, or when the stored value differs from
        // compoundKey. An unchanged key is not rewritten.
        if (composer.O || !Intrinsics.areEqual(composer.L(), Integer.valueOf(compoundKey))) {
            C.j_2.D(compoundKey, composer, compoundKey, compoundKeySetter);
        }
        K.d_2.T(composer, u0.g_2.d, materializedModifier);
        // message.d must hold a String; any other type throws ClassCastException.
        String text = (String) this.message.d;
        long textColor = AppColors.textColor();
        H.e0_2.b(text, null, textColor, l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        composer.q(true);
        return Unit.INSTANCE;
    }
}
