package app.ui2;

import java.util.List;

import activity.DialogLauncher;
import core.Unit;
import functions.Function0;
import navigation.CloseableKt;
import runtime.MutableState;

/**
 * Case 0 stores "register", any other caseIndex stores "profile". Both then navigate to the same
 * destination, after the value is set.
 */
public final class NavigateAction implements Function0 {

    public final int caseIndex;
    public final DialogLauncher navigator;
    public final MutableState stateString;

    public NavigateAction(DialogLauncher navigator, MutableState stateString, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = navigator;
        this.stateString = stateString;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DialogLauncher navigator = this.navigator;
        MutableState stateString = this.stateString;
        switch (caseIndex) {
            case 0:
                List list = PanelDefaults.accentColors;
                stateString.setValue("register");
                navigator.navigate(CloseableKt.destination());
                return unit;
            default:
                List list2 = PanelDefaults.accentColors;
                stateString.setValue("profile");
                navigator.navigate(CloseableKt.destination());
                return unit;
        }
    }
}
