/*
 * Draws a PanelDefaults.ActionTextButton whose click runs TabSelectAction step 0 on the two
 * captured states. That step sets the first state to false and the second to "profile". The action
 * is kept in a replace group, so one instance is reused across recompositions instead of being
 * rebuilt each time.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UploadButtonContent implements Function2 {
    public final MutableState homeState;
    public final MutableState settingsState;

    public UploadButtonContent(MutableState homeState, MutableState settingsState) {
        this.homeState = homeState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-158136726);
            Object remembered = composer.rememberedValue();
            // The action is built only on the first composition, when nothing is remembered yet;
            // later passes reuse the stored instance, still bound to the states captured then.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new TabSelectAction(this.homeState, this.settingsState, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 onAction = (Function0) remembered;
            composer.endReplaceGroup();
            // The remembered action is passed as the click handler.
            PanelDefaults.ActionTextButton("去上传", onAction, null, false, 0L, 0L, false, 12, null, null, composer, 12582966, 892);
        }
        return Unit.INSTANCE;
    }
}
