package app.ui2;

/**
 * Each kind is a separate body. Kinds 0 and 1 each draw a text button with a remembered action.
 * Any other kind forwards an index and brush pair to the captured W1.f_2.
 */
public final class DialogButtons implements K1.e_2 {
    public final int kind;
    public final Object captured;

    public DialogButtons(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object i(Object arg1, Object arg2) {
        K.p_2 composer;
        Object remembered;
        switch (this.kind) {
            case 0:
                composer = (K.p_2) arg1;
                // When the low two bits of the changed flags equal 2 and the composer can skip,
                // the previous output is reused.
                if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    composer.V(-158129227);
                    // The action is built only when L() returns the empty marker, and it is stored
                    // with f0. Later recompositions reuse that same instance.
                    remembered = composer.L();
                    if (remembered == K.l_2.a) {
                        remembered = new NavigationAction((K.c0_2) this.captured, 13);
                        composer.f0(remembered);
                    }

                    K1.a_2 onDismiss = (K1.a_2) remembered;
                    composer.q(false);
                    PanelDefaults.ActionTextButton("\u6682\u4e0d", onDismiss, null, false, 0L, (long) 0, false, 12, null, null, composer, 12582966, 892);
                }

                return y1.m_2.a;
            case 1:
                composer = (K.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    composer.V(-1302904093);
                    remembered = composer.L();
                    if (remembered == K.l_2.a) {
                        remembered = new StateResetAction((K.c0_2) this.captured, 15);
                        composer.f0(remembered);
                    }

                    K1.a_2 onCancel = (K1.a_2) remembered;
                    composer.q(false);
                    PanelDefaults.ActionTextButton("\u53d6\u6d88", onCancel, null, false, 0L, (long) 0, false, 12, null, null, composer, 12582966, 892);
                }

                return y1.m_2.a;
            default:
                // The default kind requires a Number and a d0.v_2; other types throw
                // ClassCastException.
                int index = ((Number) arg1).intValue();
                d0.v_2 brush = (d0.v_2) arg2;
                y1.f_2 pair = new y1.f_2(index, brush);
                ((W1.f_2) this.captured).m(pair);
                return y1.m_2.a;
        }
    }
}
