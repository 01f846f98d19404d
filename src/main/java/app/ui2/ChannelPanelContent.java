package app.ui2;

import app.dortavo.ui.AppIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Takes a composer and an Integer and forwards the stored fields to AppIcons.headerWithSubtitle.
 * The Integer must be non-null, but its value is not used.
 */
public final class ChannelPanelContent implements Function2 {
    public final String title;
    public final String message;
    public final j0.e_2 style;
    public final boolean enabled;
    public final Function1 onClick;
    public final S.a_2 callback;
    public final int flags;

    public ChannelPanelContent(String title, String message, j0.e_2 style, boolean enabled, Function1 onClick, S.a_2 callback, int flags) {
        this.title = title;
        this.message = message;
        this.style = style;
        this.enabled = enabled;
        this.onClick = onClick;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit of flags is always set in the value passed to K.d_2.X.
        int changed = K.d_2.X(this.flags | 1);
        String title = this.title;
        String message = this.message;
        j0.e_2 style = this.style;
        S.a_2 callback = this.callback;
        AppIcons.headerWithSubtitle(title, message, style, this.enabled, this.onClick, callback, composer, changed);
        return Unit.INSTANCE;
    }
}
