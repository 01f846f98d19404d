package app.ui2;

import app.api.ItemState;
import app.audio.VoiceSettings;
import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

/**
 * Calls one of four card functions with first and second. Their expected types depend on mode, and
 * changedArg is discarded.
 */
public final class DeferredInvoker implements K1.e_2 {

    public final int mode;

    public final Object first;

    public final Object second;

    public final int changed;

    /**
     * Unlike the other invokers, changed and mode come first here, so callers must pass them in
     * this order.
     */
    public DeferredInvoker(int changed, int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int i = this.mode;
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                AppIcons.showTitledCard((String) this.first, (K1.c_2) this.second, composer, K.d_2.X(this.changed | 1));
                return y1.m_2.a;
            case 1:
                CardComponents.TitledContent((String) this.first, (S.a_2) this.second, composer, K.d_2.X(this.changed | 1));
                return y1.m_2.a;
            case 2:
                CardComponents.showPasswordCard((ItemState) this.first, (K1.a_2) this.second, composer, K.d_2.X(this.changed | 1));
                return y1.m_2.a;
            default:
                // Any mode above 2 lands here, so first must be VoiceSettings for those modes.
                AppIcons.VoiceCard((VoiceSettings) this.first, (W.q_2) this.second, composer, K.d_2.X(this.changed | 1));
                return y1.m_2.a;
        }
    }
}
