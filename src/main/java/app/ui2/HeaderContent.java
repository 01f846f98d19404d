/*
 * Captures every argument of CardComponents.EffectParamsSection so that the section can be called
 * again later with only a Composer. invoke casts its second argument but does not use its value.
 * Instead it rebuilds both changed masks from the captured ones and passes the captured flags
 * unchanged as the last argument. The fields are final and set once in the constructor, so each
 * call redraws the section with exactly the values it had when this object was built, whatever has
 * changed since. The return value is always Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.CardComponents;

public final class HeaderContent implements Function2 {
    public final String title;
    public final long timeoutMs;
    public final boolean enabled;
    public final Function1 onChange;
    public final KnobSpec startSlot;
    public final KnobSpec endSlot;
    public final String subtitle;
    public final int level;
    public final String caption;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function0 onAction;
    public final Modifier modifier;
    public final int changedA;
    public final int changedB;
    public final int flags;

    public HeaderContent(String title, long timeoutMs, boolean enabled, Function1 onChange, KnobSpec startSlot, KnobSpec endSlot, String subtitle, int level, String caption, Function1 onClick, Function1 onLongClick, Function0 onAction, Modifier modifier, int changedA, int changedB, int flags) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing in bit 1 marks the call as forced before updateChangedFlags adjusts the mask;
        // only the first mask gets it, and the second is adjusted as captured.
        int flaggedA = RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1);
        int flagged2 = this.changedB;
        int flaggedB = RecomposeScopeImplKt.updateChangedFlags(flagged2);
        // The captured values are passed in the same positions as the constructor took them,
        // followed by the composer, both adjusted masks and flags.
        CardComponents.EffectParamsSection(this.title, this.timeoutMs, this.enabled, this.onChange, this.startSlot, this.endSlot, this.subtitle, this.level, this.caption, this.onClick, this.onLongClick, this.onAction, this.modifier, composer, flaggedA, flaggedB, this.flags);
        return Unit.INSTANCE;
    }
}
