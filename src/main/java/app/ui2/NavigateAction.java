/*
 * Starts the visual media picker with a default request after recording in stateString which flow
 * started it. Case 0 stores "register", and every other caseIndex stores "profile".
 */
package app.ui2;

import java.util.List;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class NavigateAction implements Function0 {

    public final int caseIndex;
    public final ManagedActivityResultLauncher navigator;
    public final MutableState stateString;

    public NavigateAction(ManagedActivityResultLauncher navigator, MutableState stateString, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = navigator;
        this.stateString = stateString;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ManagedActivityResultLauncher navigator = this.navigator;
        MutableState stateString = this.stateString;
        switch (caseIndex) {
            case 0:
                List list = PanelDefaults.accentColors;
                // The state is written before launch, so it already holds the flow name when the
                // picker result comes back.
                stateString.setValue("register");
                navigator.launch(new PickVisualMediaRequest.Builder().build());
                return unit;
            default:
                List list2 = PanelDefaults.accentColors;
                stateString.setValue("profile");
                navigator.launch(new PickVisualMediaRequest.Builder().build());
                return unit;
        }
    }
}
