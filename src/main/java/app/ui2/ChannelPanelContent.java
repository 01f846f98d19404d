/*
 * Captures the arguments of a header-with-subtitle row and, when Compose invokes it with a
 * Composer and a changed mask, forwards them unchanged to AppIcons.headerWithSubtitle. The
 * incoming mask is only cast, so a non-Integer fails there, and the recomposition flags come from
 * the stored flags field instead.
 */
package app.ui2;

import app.dortavo.ui.AppIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ChannelPanelContent implements Function2 {
    public final String title;
    public final String message;
    public final ImageVector style;
    public final boolean enabled;
    public final Function1 onClick;
    public final ComposableLambdaImpl callback;
    /**
     * Changed-bit mask recorded when the lambda was created; invoke derives the flags for the
     * header call from this value rather than from its own argument.
     */
    public final int flags;

    public ChannelPanelContent(String title, String message, ImageVector style, boolean enabled, Function1 onClick, ComposableLambdaImpl callback, int flags) {
        this.title = title;
        this.message = message;
        this.style = style;
        this.enabled = enabled;
        this.onClick = onClick;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Returns Unit because the header is drawn as a side effect of composition, with the same
     * Composer passed straight through.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit of flags is always set in the value passed to updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String title = this.title;
        String message = this.message;
        ImageVector style = this.style;
        ComposableLambdaImpl callback = this.callback;
        AppIcons.headerWithSubtitle(title, message, style, this.enabled, this.onClick, callback, composer, changed);
        return Unit.INSTANCE;
    }
}
