/*
 * Captures the four arguments of CardComponents.ToggleRow and its changed mask, so the row can be
 * drawn again with only a Composer. invoke ignores the incoming integer, forces the first bit of
 * the mask on, and always returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.CardComponents;

public final class ToggleRowContent implements Function2 {
    public final String label;
    public final long timeoutMs;
    public final boolean enabled;
    public final Function1 onChange;
    public final int changedBits;

    public ToggleRowContent(String label, long timeoutMs, boolean enabled, Function1 onChange, int changedBits) {
        this.label = label;
        this.timeoutMs = timeoutMs;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Re-invokes the row with the forced-recompose bit set
        int bits = this.changedBits | 1;
        int flagged = RecomposeScopeImplKt.updateChangedFlags(bits);
        // The captured values are passed unchanged, so the row shows the label, enabled state and
        // callback it had when this object was built.
        CardComponents.ToggleRow(this.label, this.timeoutMs, this.enabled, this.onChange, composer, flagged);
        return Unit.INSTANCE;
    }
}
