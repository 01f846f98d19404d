package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DropdownComposables {
    public static final ComposableLambdaImpl labelComposable;
    public static final ComposableLambdaImpl iconComposable;
    public static final ComposableLambdaImpl itemComposable;
    public static final ComposableLambdaImpl trailingComposable;
    public static final ComposableLambdaImpl dividerComposable;

    static {
        SelectableVariant labelVariant = SelectableVariant.LABEL;
        labelComposable = new ComposableLambdaImpl(436757509, labelVariant, false);
        DropdownVariant iconVariant = DropdownVariant.ICON;
        iconComposable = new ComposableLambdaImpl(-800299418, iconVariant, false);
        SelectableVariant itemVariant = SelectableVariant.ITEM;
        itemComposable = new ComposableLambdaImpl(334492554, itemVariant, false);
        SelectableVariant trailingVariant = SelectableVariant.TRAILING;
        trailingComposable = new ComposableLambdaImpl(-1318086231, trailingVariant, false);
        SelectableVariant dividerVariant = SelectableVariant.DIVIDER;
        dividerComposable = new ComposableLambdaImpl(-1886058454, dividerVariant, false);
    }
}
