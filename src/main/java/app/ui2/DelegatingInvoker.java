package app.ui2;

import app.dortavo.ui.AppIcons;

/**
 * Holds every argument for LoginScreen, so it can be invoked later with only the composer and
 * changed argument.
 */
public final class DelegatingInvoker implements K1.e_2 {

    public final boolean flag;

    public final String label;

    public final K1.e_2 nextAction;

    public final K1.a_2 onCancel;

    public final K1.a_2 onClick;

    public final int requestCode;

    public final K1.g_2 settings;

    public final String text;

    public DelegatingInvoker(String text, boolean flag, String label, K1.a_2 onClick, K1.e_2 nextAction, K1.g_2 settings, K1.a_2 onCancel, int requestCode) {
        this.text = text;
        this.flag = flag;
        this.label = label;
        this.onClick = onClick;
        this.nextAction = nextAction;
        this.settings = settings;
        this.onCancel = onCancel;
        this.requestCode = requestCode;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changedArg is discarded. requestCode goes on as the changed bits with bit 0
        // forced on.
        AppIcons.LoginScreen(this.text, this.flag, this.label, this.onClick, this.nextAction, this.settings, this.onCancel, composer, K.d_2.X(this.requestCode | 1));
        return y1.m_2.a;
    }
}
