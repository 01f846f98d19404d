/*
 * A zero-argument action whose effect is fixed by step at construction, so one class serves
 * several buttons. Each step writes to the same two raw states, but with different value types.
 * Step 0 puts a Boolean in the first state and a String in the second, while step 1 puts Strings
 * in both. The states handed in must therefore match the step chosen. Any step outside 0..5 falls
 * to the default branch, which empties the first state and sets the second to true.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class TabSelectAction implements Function0 {
    public final int step;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public TabSelectAction(MutableState primaryState, MutableState secondaryState, int step) {
        this.step = step;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        Unit result;
        switch (this.step) {
            case 0:
                List cols = PanelDefaults.accentColors;
                this.primaryState.setValue(Boolean.FALSE);
                this.secondaryState.setValue("profile");
                result = Unit.INSTANCE;
                return result;
            case 1:
                List cols2 = PanelDefaults.accentColors;
                this.primaryState.setValue("home");
                this.secondaryState.setValue("settings");
                result = Unit.INSTANCE;
                return result;
            case 2:
                List cols3 = PanelDefaults.accentColors;
                this.primaryState.setValue("keyboard");
                this.secondaryState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                return result;
            case 3:
                List cols4 = PanelDefaults.accentColors;
                // This copies the first state into the second, and it throws ClassCastException if
                // the first state holds something other than a String.
                this.secondaryState.setValue((String) this.primaryState.getValue());
                result = Unit.INSTANCE;
                return result;
            case 4:
                PanelDefaults.setFlag(this.primaryState, true);
                this.secondaryState.setValue("friends");
                result = Unit.INSTANCE;
                return result;
            case 5:
                MutableState state = this.primaryState;
                // The new value is the negation of PanelDefaults.getFlag on the same state.
                state.setValue(!PanelDefaults.getFlag(state));
                // This reads back the value just written, so with a flag that was false it is now
                // true and the second state is cleared.
                if ((Boolean) this.primaryState.getValue()) {
                    PanelDefaults.clearFlag(this.secondaryState);
                }
                result = Unit.INSTANCE;
                return result;
            default:
                this.primaryState.setValue("");
                this.secondaryState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                return result;
        }
    }
}
