package app.ui2;

import java.util.List;

/**
 * One class serves several click handlers, chosen by step. The two state fields hold different
 * value types depending on the step, so each step must only write the types its own readers
 * expect.
 */
public final class TabSelectAction implements K1.a_2 {
    public final int step;
    public final K.c0_2 primaryState;
    public final K.c0_2 secondaryState;

    public TabSelectAction(K.c0_2 primaryState, K.c0_2 secondaryState, int step) {
        this.step = step;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object c() {
        y1.m_2 result;
        switch (this.step) {
            case 0:
                List cols = PanelDefaults.accentColors;
                this.primaryState.setValue(Boolean.FALSE);
                this.secondaryState.setValue("profile");
                result = y1.m_2.a;
                return result;
            case 1:
                List cols2 = PanelDefaults.accentColors;
                this.primaryState.setValue("home");
                this.secondaryState.setValue("settings");
                result = y1.m_2.a;
                return result;
            case 2:
                List cols3 = PanelDefaults.accentColors;
                this.primaryState.setValue("keyboard");
                this.secondaryState.setValue(Boolean.TRUE);
                result = y1.m_2.a;
                return result;
            case 3:
                List cols4 = PanelDefaults.accentColors;
                // This cast throws a ClassCastException if primaryState holds a non-String at this
                // point, for example after step 0 stored a Boolean.
                this.secondaryState.setValue((String) this.primaryState.getValue());
                result = y1.m_2.a;
                return result;
            case 4:
                PanelDefaults.setPaused(this.primaryState, true);
                this.secondaryState.setValue("friends");
                result = y1.m_2.a;
                return result;
            case 5:
                K.c0_2 state = this.primaryState;
                // The flag is flipped first. The secondary flag is cleared only when the new value
                // is true.
                state.setValue(!PanelDefaults.getBooleanValue(state));
                if ((Boolean) this.primaryState.getValue()) {
                    PanelDefaults.clearFlag(this.secondaryState);
                }
                result = y1.m_2.a;
                return result;
            // Any step other than 0 to 5 ends up here.
            default:
                this.primaryState.setValue("");
                this.secondaryState.setValue(Boolean.TRUE);
                result = y1.m_2.a;
                return result;
        }
    }
}
