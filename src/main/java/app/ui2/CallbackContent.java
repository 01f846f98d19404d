package app.ui2;

import K.d_2;
import K.p_2;
import K1.a_2;
import K1.e_2;
import app.ui.CardComponents;
import y1.m_2;

/**
 * kind 0 shows PerfHudContent and every other kind shows showHistoryScreen, both with the same
 * callback.
 */
public final class CallbackContent implements e_2 {
    public final int kind;
    public final a_2 callback;
    public final int flags;

    public CallbackContent(a_2 callback, int flags, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * changedArg is unboxed only so a non-Integer fails at once. Its value is never used.
     */
    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                // The low bit of flags is always set before it is passed on, whatever value the
                // caller stored.
                int changedFlags = d_2.X(this.flags | 1);
                CardComponents.PerfHudContent(this.callback, composer, changedFlags);
                return m_2.a;
            default:
                p_2 composer2 = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags2 = d_2.X(this.flags | 1);
                CardComponents.showHistoryScreen(this.callback, composer2, changedFlags2);
                return m_2.a;
        }
    }
}
