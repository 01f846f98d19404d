/*
 * A two-argument function object that draws AppIcons.BusSettingsPanel again with the kind,
 * callbacks and settings it captured, each time it is invoked with a Composer. The changed value
 * passed in is ignored, and the stored changedBits are used in its place.
 */
package app.ui2;

import app.audio.FxSettings;
import app.dortavo.ui.AppIcons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {
    public final int kind;
    public final Function1 onChange;
    public final FxSettings config;
    public final Function1 onStart;
    public final Function1 onStop;
    public final int changedBits;

    public ComposableCall(
        int kind, final Function1 onChange, final FxSettings config, final Function1 onStart, final Function1 onStop, final int changedBits
    ) {
        this.kind = kind;
        this.onChange = onChange;
        this.config = config;
        this.onStart = onStart;
        this.onStop = onStop;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets the lowest flag bit before updateChangedFlags rewrites the stored bits for
        // this call; a stored 0, for example, becomes 1 first.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        AppIcons.BusSettingsPanel(this.kind, onChange, config, onStart, onStop, composer, changed);
        return Unit.INSTANCE;
    }
}
