package app.ui2;

public final class UploadButtonContent implements K1.e_2 {
    public final K.c0_2 homeState;
    public final K.c0_2 settingsState;

    public UploadButtonContent(K.c0_2 homeState, K.c0_2 settingsState) {
        this.homeState = homeState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        K.p_2 composer = (K.p_2) composerArg;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            composer.V(-158136726);
            Object remembered = composer.L();
            // The action is created once and reused, so every recomposition passes the same
            // instance to the button.
            if (remembered == K.l_2.a) {
                // Step 0 sets homeState to false and settingsState to "profile".
                remembered = new TabSelectAction(this.homeState, this.settingsState, 0);
                composer.f0(remembered);
            }
            K1.a_2 onAction = (K1.a_2) remembered;
            composer.q(false);
            PanelDefaults.ActionTextButton("去上传", onAction, null, false, 0L, 0L, false, 12, null, null, composer, 12582966, 892);
        }
        return y1.m_2.a;
    }
}
