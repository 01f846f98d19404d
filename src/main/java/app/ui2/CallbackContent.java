/*
 * Adapts a stored callback into a composable lambda that Compose calls with a Composer and a
 * change value. Kind 0 renders the performance HUD content and any other kind renders the history
 * screen, both receiving the same callback.
 */
package app.ui2;

import app.ui.CardComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackContent implements Function2 {
    public final int kind;
    public final Function0 callback;
    /**
     * Change flags from the original call, replayed on each restart.
     */
    public final int flags;

    public CallbackContent(Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Sets bit 0 before updating; in Compose's changed-flags convention that bit
                // forces this restart to recompose rather than skip. The incoming change value is
                // not used.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CardComponents.PerfHudContent(this.callback, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Same flag handling as kind 0, only the target composable differs.
                CardComponents.showHistoryScreen(this.callback, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
