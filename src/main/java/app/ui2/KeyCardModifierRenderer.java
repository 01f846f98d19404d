/*
 * Holds every argument of one AppIcons.LevelLabel call, so the same call can run again later with
 * only a new Composer. The second argument of invoke is ignored.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.dortavo.ui.AppIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls LevelLabel again with the arguments it captured. Bit 0 of changed is set before the value
 * goes through RecomposeScopeImplKt.updateChangedFlags.
 */
public final class KeyCardModifierRenderer implements Function2 {
    public final int number;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    /**
     * Passed unchanged as the last argument of LevelLabel.
     */
    public final int defaults;

    public KeyCardModifierRenderer(int number, Modifier modifier, boolean enabled, boolean selected, int changed,
            int defaults) {
        this.number = number;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed field is final, so every invoke derives the same flag word from it
        // and repeated calls pass identical values.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        boolean selected = this.selected;
        int defaults = this.defaults;
        AppIcons.LevelLabel(number, modifier, enabled, selected, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
