package app.ui2;

import lambda.ComposableLambda;

/**
 * Holds composable lambdas that are built once when the class initialises and shared by all
 * callers afterward.
 */
public abstract class ColorPickerSingletons {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;

    static {
        // Each holder pairs its content with a fixed integer and false. These values stay the same
        // for the life of the process.
        SettingsRowContent3 versionContent = SettingsRowContent3.VERSION;
        lambda1 = new ComposableLambda(-1160746263, versionContent, false);
        SettingsRowContent3 authorContent = SettingsRowContent3.AUTHOR;
        lambda2 = new ComposableLambda(1527859656, authorContent, false);
        SettingsRowContent3 loginContent = SettingsRowContent3.LOGIN;
        lambda3 = new ComposableLambda(-1680023701, loginContent, false);
        DialogContentFactory restoreDialog = DialogContentFactory.restoreDefaultDialog;
        lambda4 = new ComposableLambda(-70549203, restoreDialog, false);
        DialogContentFactory resetDialog = DialogContentFactory.resetPromptDialog;
        lambda5 = new ComposableLambda(-2084530386, resetDialog, false);
    }
}
