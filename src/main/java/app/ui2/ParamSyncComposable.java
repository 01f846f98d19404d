/*
 * Replays one CardComponents.ValueSlider call with the arguments captured at construction, once a
 * Composer is supplied. $tmp2_rcvr goes first, and $$default is passed on unchanged as the last
 * argument.
 */
package app.ui2;

import app.ui.CardComponents;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ParamSyncComposable implements Function2 {
    public final Function1 $callback;
    public final Modifier $value;
    public final int $steps;
    public final int $$changed;
    public final int $$default;
    public final int $tmp2_rcvr;

    public ParamSyncComposable(int tmp2_rcvr, Function1 callback, Modifier value, int steps, int changed, int defaults) {
        $tmp2_rcvr = tmp2_rcvr;
        $callback = callback;
        $value = value;
        $steps = steps;
        $$changed = changed;
        $$default = defaults;
    }

    /**
     * Throws NullPointerException on a null second argument, then sets bit 0 of the saved flags
     * and runs them through updateChangedFlags before the call.
     */
    @Override
    public final Object invoke(Object $composer, Object $num$unsafe$cast) { $num$unsafe$cast.getClass(); int realChanged1 = $$changed | 1; CardComponents.ValueSlider($tmp2_rcvr, $callback, $value, $steps, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(realChanged1), $$default); return Unit.INSTANCE; }
}
