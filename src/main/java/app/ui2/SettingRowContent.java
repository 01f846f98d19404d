/*
 * Captures the arguments of a card row and, when Compose invokes it with a Composer, renders
 * CardComponents.UserCard with them. The changed mask passed to invoke is only cast and then
 * discarded.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SettingRowContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final ImageVector style;
    public final List items;
    public final String label;
    public final Function0 onAction;
    public final Modifier modifier;
    public final String hint;
    public final String placeholder;
    public final int count;
    public final int minWidth;
    public final int minHeight;

    /**
     * The parameter order here differs from the field order: style comes before title and
     * subtitle, and since those two are both strings, swapping them would show the wrong text with
     * no type error.
     */
    public SettingRowContent(ImageVector style, String title, String subtitle, List items, String label, Function0 onAction, Modifier modifier, String hint, String placeholder, int count, int minWidth, int minHeight) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // minWidth, with its low bit always set, is what updateChangedFlags receives. minWidth itself is not
        // passed to UserCard, while count and minHeight are.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.minWidth | 1);
        ImageVector style = this.style;
        String title = this.title;
        String subtitle = this.subtitle;
        List items = this.items;
        String label = this.label;
        int countValue = this.count;
        int minHeightValue = this.minHeight;
        // modifier, hint and placeholder are read straight from the fields. All arguments follow
        // UserCard's positional order, with count before the composer, a fixed 0 after the changed
        // flags, and minHeight last.
        CardComponents.UserCard(style, title, subtitle, items, label, this.onAction, modifier, hint, placeholder, countValue, composer, changed, 0, minHeightValue);
        return Unit.INSTANCE;
    }
}
