/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * Composer. $tmp1_rcvr is fixed by which constructor was used and picks the target: 0 calls
 * CardComponents.choiceRow and 1 calls AppIcons.iconLabel. $value and $callback are cast to that
 * target's parameter types.
 */
package app.ui2;

import kotlin.Function;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

public final class LabeledTextBlock implements Function2 {
    public final String $label;
    public final boolean $enabled;
    public final Object $value;
    public final Function $callback;
    public final int $$changed;
    public final int $tmp1_rcvr;

    /**
     * Sets kind 0: choiceRow with a String value and a Function1 callback.
     */
    public LabeledTextBlock(boolean enabled, String label, String value, Function1 callback, int changed) {
        $tmp1_rcvr = 0;
        $enabled = enabled;
        $label = label;
        $value = value;
        $callback = callback;
        $$changed = changed;
    }

    /**
     * Sets kind 1: iconLabel with a Modifier value and a Function0 callback. Its parameter order differs
     * from the other constructor.
     */
    public LabeledTextBlock(int changed, Function0 callback, Modifier value, String label, boolean enabled) {
        $tmp1_rcvr = 1;
        $label = label;
        $enabled = enabled;
        $value = value;
        $callback = callback;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $num$unsafe$cast) {
        int $ub = $tmp1_rcvr;
        // Any value other than 0 takes the iconLabel path; only the second constructor sets such a
        // value.
        if ($ub != 0) {
            // A null second argument throws NullPointerException here, before any composable is
            // called.
            $num$unsafe$cast.getClass();
            // Bit 0 is set on the saved flags, then updateChangedFlags adjusts them before the
            // call; the choiceRow path below repeats the same two steps.
            int realChanged1 = $$changed | 1;
            AppIcons.iconLabel($label, $enabled, (Modifier) $value, (Function0) $callback, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(realChanged1));
            return Unit.INSTANCE;
        }
        $num$unsafe$cast.getClass();
        int realChanged = $$changed | 1;
        CardComponents.choiceRow($enabled, $label, (String) $value, (Function1) $callback, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(realChanged));
        return Unit.INSTANCE;
    }
}
