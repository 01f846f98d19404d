package app.ui2;

public abstract class DropdownComposables {
    public static final S.a_2 labelComposable;
    public static final S.a_2 iconComposable;
    public static final S.a_2 itemComposable;
    public static final S.a_2 trailingComposable;
    public static final S.a_2 dividerComposable;

    static {
        SelectableVariant labelVariant = SelectableVariant.LABEL;
        labelComposable = new S.a_2(436757509, labelVariant, false);
        DropdownVariant iconVariant = DropdownVariant.ICON;
        iconComposable = new S.a_2(-800299418, iconVariant, false);
        SelectableVariant itemVariant = SelectableVariant.ITEM;
        itemComposable = new S.a_2(334492554, itemVariant, false);
        SelectableVariant trailingVariant = SelectableVariant.TRAILING;
        trailingComposable = new S.a_2(-1318086231, trailingVariant, false);
        SelectableVariant dividerVariant = SelectableVariant.DIVIDER;
        dividerComposable = new S.a_2(-1886058454, dividerVariant, false);
    }
}
