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
        labelComposable = new ComposableLambdaImpl(436757509, false, labelVariant);
        DropdownVariant iconVariant = DropdownVariant.ICON;
        iconComposable = new ComposableLambdaImpl(-800299418, false, iconVariant);
        SelectableVariant itemVariant = SelectableVariant.ITEM;
        itemComposable = new ComposableLambdaImpl(334492554, false, itemVariant);
        SelectableVariant trailingVariant = SelectableVariant.TRAILING;
        trailingComposable = new ComposableLambdaImpl(-1318086231, false, trailingVariant);
        SelectableVariant dividerVariant = SelectableVariant.DIVIDER;
        dividerComposable = new ComposableLambdaImpl(-1886058454, false, dividerVariant);
    }
}
