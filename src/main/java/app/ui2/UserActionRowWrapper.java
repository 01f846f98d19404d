/*
 * A Compose restart callback: when invoked with a Composer and a changed value, it calls
 * CardComponents.colorPickerDialog again with the label, variant, two callbacks and saved flags
 * captured at construction.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes CardComponents.colorPickerDialog with the captured arguments.
 */
public final class UserActionRowWrapper implements Function2 {
    public final String label;
    public final int variant;
    public final Function1 onPrimaryClick;
    public final Function1 onSecondaryClick;
    /**
     * The changed flags of the original call, reused on every restart with bit 0 forced on.
     */
    public final int changedBits;

    public UserActionRowWrapper(String label, int variant, Function1 onPrimaryClick, Function1 onSecondaryClick, int changedBits) {
        this.label = label;
        this.variant = variant;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The incoming changed value is unboxed and discarded. Bit 0 is set so the callee
        // recomposes instead of skipping, and updateChangedFlags adjusts the remaining bits for a
        // call made from a restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        CardComponents.colorPickerDialog(this.label, this.variant, this.onPrimaryClick, this.onSecondaryClick, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
