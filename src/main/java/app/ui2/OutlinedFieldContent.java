/*
 * Replays one call to h1.i_2.n. The constructor captures every argument of that call, and invoke
 * repeats the call with the Composer passed in and with both flag words run through
 * RecomposeScopeImplKt.updateChangedFlags. The stored values are final, so each replay uses the
 * same inputs and only the composer differs.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OutlinedFieldContent implements Function2 {
    public final t.q_2 padding;
    public final float value;
    public final Function0 callback1;
    public final Function0 callback2;
    public final Function0 callback3;
    public final Function0 callback4;
    public final Function0 callback5;
    public final Function0 callback6;
    public final Function0 callback7;
    public final Function0 callback8;
    public final boolean enabled;
    public final String label;
    public final String hint;
    public final int firstValue;
    public final int secondValue;
    /**
     * Flag words handed on to the replayed call; they are stored once and never altered here.
     */
    public final int changed;
    public final int changed1;

    public OutlinedFieldContent(t.q_2 padding, float value, Function0 callback1, Function0 callback2, Function0 callback3,
            Function0 callback4, Function0 callback5, Function0 callback6, Function0 callback7, Function0 callback8,
            boolean enabled, String label, String hint, int firstValue, int secondValue, int changed, int changed1) {
        this.padding = padding;
        this.value = value;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.callback5 = callback5;
        this.callback6 = callback6;
        this.callback7 = callback7;
        this.callback8 = callback8;
        this.enabled = enabled;
        this.label = label;
        this.hint = hint;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 of changed is set before updateChangedFlags, so changed = 6 passes 7. Changed1 goes in as
        // stored.
        h1.i_2.n(this.padding, this.value, this.callback1, this.callback2, this.callback3, this.callback4, this.callback5, this.callback6, this.callback7, this.callback8, this.enabled, this.label, this.hint, this.firstValue, this.secondValue, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        // Returns Unit whatever the replayed call does.
        return Unit.INSTANCE;
    }
}
