/*
 * Resets three UI states, with the values chosen by caseIndex. Case 0 marks selectedState true,
 * clears flagState and clears activeState through PanelDefaults. Any other case empties
 * selectedState to a string, clears flagState and sets activeState true.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;


public final class ResetStateAction implements Function0 {
    public final int caseIndex;
    public final MutableState selectedState;
    public final MutableState flagState;
    public final MutableState activeState;

    public ResetStateAction(MutableState selectedState, MutableState flagState, MutableState activeState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.selectedState = selectedState;
        this.flagState = flagState;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState activeState = this.activeState;
        MutableState flagState = this.flagState;
        MutableState selectedState = this.selectedState;
        // selectedState receives a Boolean in case 0 and a String otherwise, so each caseIndex
        // must be paired with a state whose readers expect that type.
        switch (caseIndex) {
            case 0:
                List list = PanelDefaults.accentColors;
                selectedState.setValue(Boolean.TRUE);
                flagState.setValue(Boolean.FALSE);
                PanelDefaults.clearFlag(activeState);
                return unit;
            default:
                selectedState.setValue("");
                flagState.setValue(Boolean.FALSE);
                activeState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
