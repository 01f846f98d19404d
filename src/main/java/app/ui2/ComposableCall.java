package app.ui2;

import app.audio.FxSettings;
import app.dortavo.ui.AppIcons;

/**
 * Redraws BusSettingsPanel with the captured arguments on each call.
 */
public final class ComposableCall implements K1.e_2 {
    public final int kind;
    public final K1.c_2 onChange;
    public final FxSettings config;
    public final K1.c_2 onStart;
    public final K1.c_2 onStop;
    public final int changedBits;

    public ComposableCall(
        int kind, final K1.c_2 onChange, final FxSettings config, final K1.c_2 onStart, final K1.c_2 onStop, final int changedBits
    ) {
        this.kind = kind;
        this.onChange = onChange;
        this.config = config;
        this.onStart = onStart;
        this.onStop = onStop;
        this.changedBits = changedBits;
    }

    @Override
    public final Object i(final Object composerArg, final Object changedArg) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = K.d_2.X(this.changedBits | 1);
        AppIcons.BusSettingsPanel(this.kind, onChange, config, onStart, onStop, composer, changed);
        return y1.m_2.a;
    }
}
