/*
 * Builds five composable lambdas once, in the static initializer, each wrapping a value from
 * DialogContentFactory or SettingsRowContent3 under a fixed integer key. DropdownMenuContent uses
 * labelComposable and itemComposable as the content of the first entry in its two variants.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DropdownComposables {
    public static final ComposableLambdaImpl labelComposable;
    public static final ComposableLambdaImpl iconComposable;
    public static final ComposableLambdaImpl itemComposable;
    public static final ComposableLambdaImpl trailingComposable;
    public static final ComposableLambdaImpl dividerComposable;

    static {
        DialogContentFactory labelVariant = DialogContentFactory.devicesDialog;
        // Each field is set once at class initialization, so every reader shares the same lambda
        // instance. All five are created with tracking off (the false argument).
        labelComposable = new ComposableLambdaImpl(436757509, false, labelVariant);
        SettingsRowContent3 iconVariant = SettingsRowContent3.SAY_SOMETHING;
        iconComposable = new ComposableLambdaImpl(-800299418, false, iconVariant);
        DialogContentFactory itemVariant = DialogContentFactory.devicesDialogAlt;
        itemComposable = new ComposableLambdaImpl(334492554, false, itemVariant);
        DialogContentFactory trailingVariant = DialogContentFactory.avatarUploadDialog;
        trailingComposable = new ComposableLambdaImpl(-1318086231, false, trailingVariant);
        DialogContentFactory dividerVariant = DialogContentFactory.avatarTipDialog;
        dividerComposable = new ComposableLambdaImpl(-1886058454, false, dividerVariant);
    }
}
