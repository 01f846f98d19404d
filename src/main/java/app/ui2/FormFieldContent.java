package app.ui2;

import java.util.List;

/**
 * One class that serves eight different composable lambdas, chosen by kind. The type held in state
 * depends on kind: kinds 0–4 and 7 cast it to String, and the default kind casts it to Number. The
 * caller must pair each kind with a state of the matching type, or the cast fails.
 */
public final class FormFieldContent implements K1.f_2 {

    public final int kind;
    public final K.c0_2 state;

    public FormFieldContent(K.c0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object h(Object obj, Object $composer, Object obj2) {
        K.W_2 empty = K.l_2.a;
        int unchangedFlag = 2;
        y1.m_2 unit = y1.m_2.a;
        K.c0_2 state = this.state;
        switch (kind) {
            case 0:
                {
                    K1.e_2 inner = (K1.e_2) obj;
                    K.p_2 composer = (K.p_2) $composer;
                    int changed = ((Number) obj2).intValue();
                    L1.i_2.e(inner, "inner");
                    // When the caller has not supplied change bits for inner, they are derived
                    // here: 4 when inner differs from the last call, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= composer.i(inner) ? 4 : unchangedFlag;
                    }
                    if ((changed & 0x13) == 18 && composer.C()) {
                        composer.Q();
                    } else {
                        // The group wraps only the placeholder, so the placeholder can appear or
                        // disappear without shifting the slots used by inner.
                        composer.V(-16539863);
                        // The placeholder shows only while the field is empty. Any single
                        // character hides it.
                        if (((String) state.getValue()).length() == 0) {
                            H.e0_2.b("密码（至少 6 位）", null, ThemeColors.textHint(), l2.d_2.E(14), null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        }
                        composer.q(false);
                        // inner runs after the placeholder, in every case. Only inner's own bits
                        // (mask 0xe) are passed on to it.
                        inner.i(composer, changed & 0xe);
                    }
                    return unit;
                }
            case 1:
                {
                    K1.e_2 inner = (K1.e_2) obj;
                    K.p_2 composer = (K.p_2) $composer;
                    int changed = ((Number) obj2).intValue();
                    L1.i_2.e(inner, "inner");
                    if ((changed & 6) == 0) {
                        changed |= composer.i(inner) ? 4 : unchangedFlag;
                    }
                    if ((changed & 0x13) == 18 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.V(-16501659);
                        if (((String) state.getValue()).length() == 0) {
                            H.e0_2.b("昵称（必填）", null, ThemeColors.textHint(), l2.d_2.E(14), null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        }
                        composer.q(false);
                        inner.i(composer, changed & 0xe);
                    }
                    return unit;
                }
            case 2:
                {
                    K1.e_2 inner = (K1.e_2) obj;
                    K.p_2 composer = (K.p_2) $composer;
                    int changed = ((Number) obj2).intValue();
                    L1.i_2.e(inner, "inner");
                    if ((changed & 6) == 0) {
                        changed |= composer.i(inner) ? 4 : unchangedFlag;
                    }
                    if ((changed & 0x13) == 18 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.V(2085387484);
                        if (((String) state.getValue()).length() == 0) {
                            // This hint uses size 13, where kinds 0 and 1 use 14 and kinds 3, 4
                            // and 7 use 12.
                            H.e0_2.b("新密码（至少 6 位）", null, ThemeColors.textHint(), l2.d_2.E(13), null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        }
                        composer.q(false);
                        inner.i(composer, changed & 0xe);
                    }
                    return unit;
                }
            case 3:
                {
                    K1.e_2 inner = (K1.e_2) obj;
                    K.p_2 composer = (K.p_2) $composer;
                    int changed = ((Number) obj2).intValue();
                    L1.i_2.e(inner, "inner");
                    if ((changed & 6) == 0) {
                        changed |= composer.i(inner) ? 4 : unchangedFlag;
                    }
                    if ((changed & 0x13) == 18 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.V(1093438221);
                        if (((String) state.getValue()).length() == 0) {
                            H.e0_2.b("搜索昵称 / 账号", null, ThemeColors.textHint(), l2.d_2.E(12), null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        }
                        composer.q(false);
                        inner.i(composer, changed & 0xe);
                    }
                    return unit;
                }
            case 4:
                {
                    K1.e_2 inner = (K1.e_2) obj;
                    K.p_2 composer = (K.p_2) $composer;
                    int changed = ((Number) obj2).intValue();
                    L1.i_2.e(inner, "inner");
                    if ((changed & 6) == 0) {
                        changed |= composer.i(inner) ? 4 : unchangedFlag;
                    }
                    if ((changed & 0x13) == 18 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.V(1643464367);
                        if (((String) state.getValue()).length() == 0) {
                            H.e0_2.b("描述违规情况（最多 200 字）", null, ThemeColors.textHint(), l2.d_2.E(12), null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                                    131058);
                        }
                        composer.q(false);
                        inner.i(composer, changed & 0xe);
                    }
                    return unit;
                }
            case 5:
                {
                    m.u_2 u_2Var = (m.u_2) obj;
                    K.p_2 composer = (K.p_2) $composer;
                    ((Number) obj2).intValue();
                    L1.i_2.e(u_2Var, "$this$AnimatedVisibility");
                    // Full-size scrim with a fixed translucent color. A click anywhere on it runs
                    // the remembered action.
                    W.q_2 scrim = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c,
                            d0.q_2.c(637534208), d0.q_2.a_3);
                    s.i_2 interactionSource = new s.i_2();
                    composer.V(-158288308);
                    // The click action is built only when the slot still holds the empty marker.
                    // After that the same instance is reused, bound to the state given on the
                    // first pass.
                    Object onScrimClick = composer.L();
                    if (onScrimClick == empty) {
                        onScrimClick = new StateClickActions(state, 9);
                        composer.f0(onScrimClick);
                    }
                    K1.a_2 onClick = (K1.a_2) onScrimClick;
                    composer.q(false);
                    t.m_2.a(androidx.compose.foundation.a_2.d(scrim, interactionSource, null, false, onClick, 28),
                            composer, 0);
                    return unit;
                }
            case 6:
                {
                    m.u_2 u_2Var = (m.u_2) obj;
                    K.p_2 composer = (K.p_2) $composer;
                    ((Number) obj2).intValue();
                    L1.i_2.e(u_2Var, "$this$AnimatedVisibility");
                    // Kinds 5 and 6 never skip: their change flags are read and then ignored.
                    W.n_2 modifier = W.n_2.a;
                    float edgePadding = 10;
                    W.q_2 padded = androidx.compose.foundation.layout.a_2.r(modifier, 0.0F, edgePadding, edgePadding,
                            0.0F, 9);
                    float cornerRadius = 8;
                    W.q_2 bordered = g0.f_2.C(androidx.compose.foundation.a_2.b(m0.d_2.q(padded,
                            y.e_2.a(cornerRadius)), d0.q_2.d(2853968933L), d0.q_2.a_3), 1, ThemeColors.border(),
                            y.e_2.a(cornerRadius));
                    composer.V(1504597579);
                    Object onExitClick = composer.L();
                    // Same remember-once rule as the scrim action: the toggle is created a single
                    // time per slot.
                    if (onExitClick == empty) {
                        onExitClick = new StateToggleActions(state, 3);
                        composer.f0(onExitClick);
                    }
                    K1.a_2 onClick = (K1.a_2) onExitClick;
                    composer.q(false);
                    W.q_2 buttonModifier = androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.a_2.e(7, onClick, bordered, null, false), 12, 7);
                    s0.D_2 boxPolicy = t.m_2.e(W.b_2.d, false);
                    int boxKey = composer.P;
                    K.n0_2 boxLocals = composer.n();
                    W.q_2 boxModifier = W.a_2.d(composer, buttonModifier);
                    u0.h_2.c.getClass();
                    u0.f_2 nodeFactory = u0.g_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.T(composer, u0.g_2.f, boxPolicy);
                    K.d_2.T(composer, u0.g_2.e, boxLocals);
                    u0.e_2 setCompositeKey = u0.g_2.g;
                    if (composer.O || !L1.i_2.a(composer.L(), boxKey)) {
                        C.j_2.D(boxKey, composer, boxKey, setCompositeKey);
                    }
                    K.d_2.T(composer, u0.g_2.d, boxModifier);
                    H.e0_2.b("✕ 退出全屏", null, ThemeColors.textPrimary(), l2.d_2.E(12), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    // Closes the box node that holds the exit label.
                    composer.q(true);
                    return unit;
                }
            case 7:
                {
                    K1.e_2 inner = (K1.e_2) obj;
                    K.p_2 composer = (K.p_2) $composer;
                    int changed = ((Number) obj2).intValue();
                    L1.i_2.e(inner, "inner");
                    if ((changed & 6) == 0) {
                        changed |= composer.i(inner) ? 4 : unchangedFlag;
                    }
                    if ((changed & 0x13) == 18 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.V(-846103051);
                        List accentColors = PanelDefaults.accentColors;
                        if (((String) state.getValue()).length() == 0) {
                            H.e0_2.b("说点什么…", null, ThemeColors.textHint(), l2.d_2.E(12), null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        }
                        composer.q(false);
                        inner.i(composer, changed & 0xe);
                    }
                    return unit;
                }
            default:
                {
                    t.s_2 scope = (t.s_2) obj;
                    K.p_2 composer = (K.p_2) $composer;
                    int changed = ((Number) obj2).intValue();
                    L1.i_2.e(scope, "$this$BoxWithConstraints");
                    // Same skip rule as the screen body: the scope's bits are filled in if
                    // missing, then 18 together with composer.C() skips.
                    if ((((changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : unchangedFlag) : changed) & 0x13) == 18
                            && composer.C()) {
                        composer.Q();
                    } else {
                        List accentColors = PanelDefaults.accentColors;
                        // Maps the value range starting at 14 onto a width fraction over a span of 74.
                        float fraction = (float) (((Number) state.getValue()).intValue() - 14) / 74;
                        W.n_2 modifier = W.n_2.a;
                        W.i_2 alignment = W.b_2.g;
                        // The bar is 6 tall with corners of radius 3, so both ends are fully
                        // rounded.
                        t.m_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.i(
                                androidx.compose.foundation.layout.a_2.g(
                                        androidx.compose.foundation.layout.b_2.a.a(modifier, alignment), fraction), 6),
                                ThemeColors.accent(), y.e_2.a(3)), composer, 0);
                    }
                    return unit;
                }
        }
    }
}
