/*
 * Holds two arguments and a changed mask so that one of four composables can be run again later
 * with only a Composer. The mode value picks the target and decides how first and second are cast.
 * The Integer passed to invoke is unboxed and thrown away, and every branch returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.api.ItemState;
import app.audio.VoiceSettings;
import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

public final class DeferredInvoker implements Function2 {

    public final int mode;

    public final Object first;

    public final Object second;

    public final int changed;

    /**
     * Parameter order differs from field order: changed comes first and mode second, so callers
     * must pass them in that position.
     */
    public DeferredInvoker(int changed, int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Modes 0, 1 and 2 pick explicit targets. Any other value, negatives included, falls to
        // WaveformBackdrop, so first and second must then be a VoiceSettings and a Modifier or the
        // casts throw ClassCastException.
        int i = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                // Each branch ORs 1 into the stored mask before passing it to updateChangedFlags,
                // so the callee never receives the raw captured value.
                AppIcons.showTitledCard((String) this.first, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                CardComponents.TitledContent((String) this.first, (kotlin.jvm.functions.Function3) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                CardComponents.showPasswordCard((ItemState) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                AppIcons.WaveformBackdrop((VoiceSettings) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
