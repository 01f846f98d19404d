package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class PlaybackStatusBox implements Function3 {
    public final Function0 $scope;
    public final boolean $playing;

    public PlaybackStatusBox(Function0 function0, boolean z) {
        this.$scope = function0;
        this.$playing = z;
    }

    public static final float invoke$lambda$2(MutableState mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    @Override
    public final Object h(Object receiver, Object composerArg, Object changedArg) {
        t.s_2 boxWithConstraints = (t.s_2) receiver;
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
        // Bits 4 or 2 record whether the receiver changed; they are filled in only when the caller
        // left both bits of 6 clear.
        if ((i & 6) == 0) {
            i |= composer.g(boxWithConstraints) ? 4 : 2;
        }
        Unit unit = Unit.INSTANCE;
        // A result of 18 means bit 2 is set and bits 1 and 16 are clear; only then, and only if
        // C() agrees, is the whole body skipped through Q().
        if ((i & 19) == 18 && composer.C()) {
            composer.Q();
        } else {
            P0.b_2 density = (P0.b_2) composer.l(v0.j0_2.f);
            float fPx = density.N(boxWithConstraints.c());
            float fPx2 = density.N(boxWithConstraints.b());
            float fPx3 = density.N(40);
            // The same 8 feeds N at the start position below, so fPx4 matches the padding used
            // there.
            float tipPadding = 8;
            float fPx4 = density.N(tipPadding);
            composer.V(-253045455);
            Object objRememberedValue = composer.L();
            K.W_2 empty = Composer.Companion.getEmpty();
            K.W_2 policy = K.W_2.i;
            // Start position: right edge minus box size and padding, 36% down the height.
            if (objRememberedValue == empty) {
                // The start is computed only on the first pass. Later size changes don't move it.
                // For example, fPx = 1080, fPx3 = 120 and padding 24 give x = 936. With fPx2 =
                // 2000, y = 720.
                objRememberedValue = SnapshotStateKt.mutableStateOf((fPx - fPx3) - density.N(tipPadding), policy);
                composer.f0(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            Object objRememberedValue1 = m0.a_2.r(composer, false, -253042512);
            if (objRememberedValue1 == empty) {
                objRememberedValue1 = SnapshotStateKt.mutableStateOf(0.36f * fPx2, policy);
                composer.f0(objRememberedValue1);
            }
            MutableState offsetYState = (MutableState) objRememberedValue1;
            Object objRememberedValue2 = m0.a_2.r(composer, false, -253040600);
            if (objRememberedValue2 == empty) {
                // Both animatables are seeded once from the stored start values, so at first they
                // agree with the states.
                objRememberedValue2 = n.e_2.a(invoke$lambda$2(mutableState));
                composer.f0(objRememberedValue2);
            }
            n.d_2 animatableFloat = (n.d_2) objRememberedValue2;
            Object objRememberedValue3 = m0.a_2.r(composer, false, -253037944);
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = n.e_2.a(((Number) offsetYState.getValue()).floatValue());
                composer.f0(objRememberedValue3);
            }
            n.d_2 animatableFloat2 = (n.d_2) objRememberedValue3;
            Object objRememberedValue4 = m0.a_2.r(composer, false, -253035188);
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.f0(objRememberedValue4);
            }
            MutableState mutableState2 = (MutableState) objRememberedValue4;
            composer.q(false);
            Object composerRememberedValue = composer.L();
            if (composerRememberedValue == empty) {
                Z1.d_2 coroutineScopeImplRememberCoroutineScope = K.d_2.x(composer);
                K.y_2 coroutineHolder = new K.y_2(coroutineScopeImplRememberCoroutineScope);
                composer.f0(coroutineHolder);
                composerRememberedValue = coroutineHolder;
            }
            Z1.d_2 coroutineScopeImpl = ((K.y_2) composerRememberedValue).d;
            float a0;
            // mutableState2 starts false, so the position comes from the stored states until it is
            // set. After that the animatables drive it.
            if ((Boolean) mutableState2.getValue()) {
                a0 = ((Number) animatableFloat.d()).floatValue();
            } else {
                a0 = invoke$lambda$2(mutableState);
            }
            float fFloatValue = ((Boolean) mutableState2.getValue()).booleanValue() ? ((Number) animatableFloat2.d()).floatValue() : ((Number) offsetYState.getValue()).floatValue();
            W.n_2 companion = W.n_2.a;
            composer.V(-253025821);
            // The offset pair is rebuilt only when either coordinate changes. Otherwise the stored
            // instance is reused.
            boolean zChanged = composer.d(a0) | composer.d(fFloatValue);
            Object objRememberedValue5 = composer.L();
            if (zChanged || objRememberedValue5 == empty) {
                ProgressFloatPair progressFloatPair = new ProgressFloatPair(a0, fFloatValue);
                composer.f0(progressFloatPair);
                objRememberedValue5 = progressFloatPair;
            }
            Function1 kFunction = (Function1) objRememberedValue5;
            composer.q(false);
            W.q_2 modifierSized = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.a_2.l(kFunction), density.f0(fPx3));
            y.d_2 shape = y.e_2.a;
            W.q_2 modifierClipped = m0.d_2.q(modifierSized, shape);
            boolean dark = ThemeColors.isDark;
            long jQ = d0.q_2.d(ThemeColors.isDark ? 2819757599L : 3639932667L);
            d0.v_2 topColor = new d0.v_2(jQ);
            long jQ2 = d0.q_2.d(ThemeColors.isDark ? 2550992919L : 3236425206L);
            W.q_2 modifierBackground = androidx.compose.foundation.a_2.a(modifierClipped,
                    I0.a_2.w(CollectionsKt.listOf(new d0.v_2[]{topColor, new d0.v_2(jQ2)}), 0.0F, 0.0F, 14), null, 6);
            float borderWidth = 1;
            long white = d0.v_2.c;
            W.q_2 modifierBorder = g0.f_2.C(modifierBackground, borderWidth, d0.v_2.c(white, ThemeColors.isDark ? 0.18f : 0.6f), shape);
            long shadowColor = d0.q_2.c(1711276032);
            W.q_2 modifierD = N1.a_2.I(modifierBorder, 10, shape, d0.q_2.c(1711276032), shadowColor, 4);
            composer.V(-252998736);
            // The handler is rebuilt when any size, $scope, the coroutine scope or an animatable
            // changes. The three states are not checked because each is created once and stays the
            // same instance.
            boolean zChanged2 = composer.d(fPx4) | composer.d(fPx3) | composer.d(fPx) | composer.d(fPx2) | composer.g(this.$scope) | composer.i(coroutineScopeImpl) | composer.i(animatableFloat) | composer.i(animatableFloat2);
            Function0 function0 = this.$scope;
            Object objRememberedValue6 = composer.L();
            if (zChanged2 || objRememberedValue6 == empty) {
                EffectLambda effectLambda = new EffectLambda(fPx4, fPx3, fPx, fPx2, function0, coroutineScopeImpl, mutableState, offsetYState, mutableState2, animatableFloat, animatableFloat2, null);
                composer.f0(effectLambda);
                objRememberedValue6 = effectLambda;
            }
            Function2 pointerHandler = (Function2) objRememberedValue6;
            composer.q(false);
            W.q_2 modifierA_layout = o0.y_2.a(modifierD, unit, pointerHandler);
            W.i_2 center = W.b_2.h;
            boolean z = this.$playing;
            s0.D_2 measurePolicy = t.m_2.e(center, false);
            int cache = composer.P;
            K.n0_2 localMap = composer.n();
            W.q_2 modifierB = W.a_2.d(composer, modifierA_layout);
            u0.f_2 nodeFactory = u0.g_2.b;
            composer.Z();
            if (!composer.O) {
                composer.i0();
            } else {
                composer.m(nodeFactory);
            }
            K.d_2.T(composer, u0.g_2.f, measurePolicy);
            K.d_2.T(composer, u0.g_2.e, localMap);
            u0.e_2 nodeSetter3 = u0.g_2.g;
            // The value is written for a newly created node, or when the stored value no longer
            // equals cache.
            if (composer.O || !Intrinsics.areEqual(composer.L(), Integer.valueOf(cache))) {
                C.j_2.D(cache, composer, cache, nodeSetter3);
            }
            K.d_2.T(composer, u0.g_2.d, modifierB);
            W.q_2 modifierD2 = androidx.compose.foundation.layout.b_2.a.a(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(companion,
                    1.0f), 14), W.b_2.e);
            long jC = d0.v_2.c(white, ThemeColors.isDark ? 0.12f : 0.5f);
            d0.v_2 highlightColor = new d0.v_2(jC);
            long j = d0.v_2.f;
            t.m_2.a(androidx.compose.foundation.a_2.a(modifierD2,
                    I0.a_2.w(CollectionsKt.listOf(new d0.v_2[]{highlightColor, new d0.v_2(j)}), 0.0f, 0.0f, 14), null, 6), composer, 0);
            j0.e_2 musicIcon = g0.f_2.Q();
            // The label and the tint both follow $playing, so they always change together.
            String str = z ? "正在播放" : "已暂停";
            long jA = z ? ThemeColors.playingTint() : ThemeColors.pausedTint();
            H.A_2.a(musicIcon, str, androidx.compose.foundation.layout.a_2.t(companion, 17), jA, composer, 384);
            composer.q(true);
        }
        return unit;
    }
}
