/*
 * Re-runs one of two row composables with captured arguments when called with a Composer and an
 * int. The constructor used fixes kind: the one taking a String value builds the DortaVoItemRow
 * variant, and the one taking a Function1 builds the CardComponents.toggleRow variant. Because of
 * this, value always holds the type its branch casts to.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dortavo.ui.SettingsHelper;
import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeFunctionWrapper implements Function2 {
    // 0: toggle row, otherwise: sound font item row
    public final int kind;
    public final String label;
    /**
     * Holds a Function1 change callback for the toggle row, or the String shown by the item row.
     */
    public final Object value;
    public final boolean enabled;
    public final Function0 onAccept;
    public final Function0 onDismiss;
    /**
     * Passed on with its lowest bit set through updateChangedFlags on every call.
     */
    public final int flags;

    public ComposeFunctionWrapper(String label, String value, boolean enabled, Function0 onAccept, Function0 onDismiss, int flags) {
        this.kind = 1;
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.onAccept = onAccept;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    public ComposeFunctionWrapper(String label, boolean enabled, Function1 callback, Function0 onAccept, Function0 onDismiss, int flags) {
        this.kind = 0;
        this.label = label;
        this.enabled = enabled;
        this.value = callback;
        this.onAccept = onAccept;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The int argument is only unboxed and otherwise ignored; the composable receives
                // the stored flags instead.
                CardComponents.toggleRow(this.label, this.enabled, (Function1) this.value, this.onAccept, this.onDismiss, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Same pattern as the toggle branch: the captured label, value, enabled flag, both
                // Function0 callbacks and adjusted flags are passed in their stored order.
                app.dortavo.ui.DortaVoPanels.DortaVoItemRow(this.label, (String) this.value, this.enabled, this.onAccept, this.onDismiss, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
