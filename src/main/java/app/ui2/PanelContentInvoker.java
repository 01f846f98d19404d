/*
 * Re-invokes AppIcons.showPercentSlider with the six captured arguments when Compose restarts that
 * call. The first argument is the Composer, and the second int is unboxed but not used.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.audio.FxSettings;
import app.dortavo.ui.AppIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelContentInvoker implements Function2 {
    public final String $displayName;
    public final int $key;
    public final FxSettings $tuning;
    public final Function1 $enabledKeys;
    public final Function1 $onEdit;
    public final Function2 $content;
    public final int $changed;

    public PanelContentInvoker(String str, int i, FxSettings fxSettings, Function1 function1, Function1 function12, Function2 function2, int i2) {
        this.$displayName = str;
        this.$key = i;
        this.$tuning = fxSettings;
        this.$enabledKeys = function1;
        this.$onEdit = function12;
        this.$content = function2;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from $changed with bit 1 set, passed through updateChangedFlags, rather
        // than from the int Compose supplies on this call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        AppIcons.showPercentSlider(this.$displayName, this.$key, this.$tuning, this.$enabledKeys, this.$onEdit, this.$content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
