/*
 * Stores all seven inputs of LoginScreen plus a changed mask, then passes them back in a fixed
 * order, together with the Composer it receives, when invoked. There is no mode switch, so each
 * instance can only drive that one composable.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.dortavo.ui.AppIcons;

public final class DelegatingInvoker implements Function2 {

    public final boolean flag;

    public final String label;

    public final Function2 nextAction;

    public final Function0 onCancel;

    public final Function0 onClick;

    public final int requestCode;

    public final Function4 settings;

    public final String text;

    /**
     * Constructor order matches the order LoginScreen takes them in, except requestCode, which
     * serves only as the changed mask.
     */
    public DelegatingInvoker(String text, boolean flag, String label, Function0 onClick, Function2 nextAction, Function4 settings, Function0 onCancel, int requestCode) {
        this.text = text;
        this.flag = flag;
        this.label = label;
        this.onClick = onClick;
        this.nextAction = nextAction;
        this.settings = settings;
        this.onCancel = onCancel;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // requestCode goes through updateChangedFlags with bit 0 set; the Integer argument of
        // invoke has no effect on the call.
        AppIcons.LoginScreen(this.text, this.flag, this.label, this.onClick, this.nextAction, this.settings, this.onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1));
        return Unit.INSTANCE;
    }
}
