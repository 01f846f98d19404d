package app.ui2;

import app.ui.CardComponents;

/**
 * Holds all the arguments of one EffectParamsSection call so the section can be run again with a
 * new composer.
 */
public final class HeaderContent implements K1.e_2 {
    public final String title;
    public final long timeoutMs;
    public final boolean enabled;
    public final K1.c_2 onChange;
    public final SizeSpec startSlot;
    public final SizeSpec endSlot;
    public final String subtitle;
    public final int level;
    public final String caption;
    public final K1.c_2 onClick;
    public final K1.c_2 onLongClick;
    public final K1.a_2 onAction;
    public final W.q_2 modifier;
    public final int changedA;
    public final int changedB;
    public final int flags;

    public HeaderContent(String title, long timeoutMs, boolean enabled, K1.c_2 onChange, SizeSpec startSlot, SizeSpec endSlot, String subtitle, int level, String caption, K1.c_2 onClick, K1.c_2 onLongClick, K1.a_2 onAction, W.q_2 modifier, int changedA, int changedB, int flags) {
        this.title = title;
        this.timeoutMs = timeoutMs;
        this.enabled = enabled;
        this.onChange = onChange;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.subtitle = subtitle;
        this.level = level;
        this.caption = caption;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedA = changedA;
        this.changedB = changedB;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced only in the first changed word. changedB goes through without it, and
        // flags is passed on untouched as a third word.
        int flaggedA = K.d_2.X(this.changedA | 1);
        int flagged2 = this.changedB;
        int flaggedB = K.d_2.X(flagged2);
        // The order must match EffectParamsSection exactly. Several arguments share a type, so a
        // swap still compiles.
        CardComponents.EffectParamsSection(this.title, this.timeoutMs, this.enabled, this.onChange, this.startSlot, this.endSlot, this.subtitle, this.level, this.caption, this.onClick, this.onLongClick, this.onAction, this.modifier, composer, flaggedA, flaggedB, this.flags);
        return y1.m_2.a;
    }
}
