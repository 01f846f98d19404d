package app.ui2;

import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Takes a composer and an Integer and forwards the stored fields to CardComponents.UserCard. The
 * Integer must be non-null, but its value is not used.
 */
public final class SettingRowContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final j0.e_2 style;
    public final List items;
    public final String label;
    public final Function0 onAction;
    public final W.q_2 modifier;
    public final String hint;
    public final String placeholder;
    public final int count;
    public final int minWidth;
    public final int minHeight;

    public SettingRowContent(j0.e_2 style, String title, String subtitle, List items, String label, Function0 onAction, W.q_2 modifier, String hint, String placeholder, int count, int minWidth, int minHeight) {
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.label = label;
        this.onAction = onAction;
        this.modifier = modifier;
        this.hint = hint;
        this.placeholder = placeholder;
        this.count = count;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // minWidth, with its low bit always set, is what K.d_2.X receives. minWidth itself is not
        // passed to UserCard, while count and minHeight are.
        int changed = K.d_2.X(this.minWidth | 1);
        j0.e_2 style = this.style;
        String title = this.title;
        String subtitle = this.subtitle;
        List items = this.items;
        String label = this.label;
        int countValue = this.count;
        int minHeightValue = this.minHeight;
        CardComponents.UserCard(style, title, subtitle, items, label, this.onAction, modifier, hint, placeholder, countValue, composer, changed, minHeightValue);
        return Unit.INSTANCE;
    }
}
