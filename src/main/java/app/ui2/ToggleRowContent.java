package app.ui2;

import app.ui.CardComponents;

/**
 * Holds the arguments of one ToggleRow call so it can be run again with a new composer. The
 * incoming changed value is ignored and only the stored bits are used.
 */
public final class ToggleRowContent implements K1.e_2 {
    public final String label;
    public final long timeoutMs;
    public final boolean enabled;
    public final K1.c_2 onChange;
    public final int changedBits;

    public ToggleRowContent(String label, long timeoutMs, boolean enabled, K1.c_2 onChange, int changedBits) {
        this.label = label;
        this.timeoutMs = timeoutMs;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changedBits = changedBits;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // Re-invokes the row with the forced-recompose bit set
        int bits = this.changedBits | 1;
        int flagged = K.d_2.X(bits);
        CardComponents.ToggleRow(this.label, this.timeoutMs, this.enabled, this.onChange, composer, flagged);
        return y1.m_2.a;
    }
}
