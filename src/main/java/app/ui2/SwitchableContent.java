/*
 * Wraps one of two composable calls as a Function2 of Composer and int, chosen by mode on each
 * invoke. enabled, content and the changed flags are captured at construction. Each call gets the
 * stored flags with bit 0 set and passed through updateChangedFlags, while the incoming int is
 * unboxed and ignored.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

/**
 * Mode 0 draws CardComponents.OpenDockButton and casts content to Function0. Any other mode draws
 * AppIcons.ToggleChip and casts it to Function1. content must implement the type its mode needs, or
 * ClassCastException is thrown.
 */
public final class SwitchableContent implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Function content;
    public final int changed;

    /**
     * mode comes last in the parameter list, and because changed and mode are both int, a caller
     * that swaps them still compiles.
     */
    public SwitchableContent(boolean enabled, Function content, int changed, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Example: mode 3 takes the default branch, exactly as mode 1 would.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                final int dockFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                CardComponents.OpenDockButton(this.enabled, (Function0)this.content, composer, dockFlags);
                break;
            default:
                Composer chipComposer = (Composer)obj;
                ((Integer)obj2).intValue();
                final int chipFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                AppIcons.ToggleChip(this.enabled, (Function1)this.content, chipComposer, chipFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
