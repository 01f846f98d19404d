/*
 * Creates five ComposableLambdaImpl singletons once, during class initialization. Each wraps a
 * shared content object under its own fixed key, so callers reuse one instance rather than
 * allocating one per composition.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ColorPickerSingletons {
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;

    static {
        SettingsRowContent3 versionContent = SettingsRowContent3.VERSION;
        // The integer is the key Compose uses for this lambda's group. The false argument leaves
        // the lambda untracked.
        lambda1 = new ComposableLambdaImpl(-1160746263, false, versionContent);
        SettingsRowContent3 authorContent = SettingsRowContent3.AUTHOR;
        lambda2 = new ComposableLambdaImpl(1527859656, false, authorContent);
        SettingsRowContent3 loginContent = SettingsRowContent3.LOGIN;
        lambda3 = new ComposableLambdaImpl(-1680023701, false, loginContent);
        DialogContentFactory restoreDialog = DialogContentFactory.restoreDefaultDialog;
        lambda4 = new ComposableLambdaImpl(-70549203, false, restoreDialog);
        DialogContentFactory resetDialog = DialogContentFactory.resetPromptDialog;
        lambda5 = new ComposableLambdaImpl(-2084530386, false, resetDialog);
    }
}
