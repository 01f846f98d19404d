/*
 * Maps an action index to a single write on one MutableState, for use as a click or dismiss
 * handler. Most indexes assign a constant: false, true, Integer -1, null or a string key such as
 * bgTop or glowWhite. Indexes 2, 18 and 19 flip the current boolean instead. Index 19 also copies
 * the new value into the debug perf-mode setting, saves the debug settings and logs the change.
 * Any index above 28 falls into the default and writes glowBlack.
 */
package app.ui2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.compose.runtime.MutableState;
import app.log.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction implements Function0 {
    /**
     * Fixed at construction. The state's value type must suit the branch, since the toggle
     * branches cast getValue() to Boolean while others store Integer, String or null into the same
     * untyped state.
     */
    public final int action;
    public final MutableState state;

    public IndexedAction(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.action) {
            case 0:
                List list = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                List list2 = PanelDefaults.accentColors;
                // Autoboxes to Integer -1, so a state used with this index holds Integer values,
                // not Boolean.
                mutableState.setValue(-1);
                return unit;
            case 2:
                List list3 = PanelDefaults.accentColors;
                // Reads, then writes the same state. A null or non-Boolean value throws before
                // anything is written.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 3:
                List list4 = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                List list5 = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                List list6 = PanelDefaults.accentColors;
                mutableState.setValue(-1);
                return unit;
            case 6:
                List list7 = PanelDefaults.accentColors;
                mutableState.setValue(-1);
                return unit;
            case 7:
                List list8 = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                List list9 = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                List list10 = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                List list11 = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                List list12 = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 12:
                List list13 = PanelDefaults.accentColors;
                // Clears the state to null, so its readers must accept a null value.
                mutableState.setValue(null);
                return unit;
            case 13:
                List list14 = PanelDefaults.accentColors;
                mutableState.setValue(null);
                return unit;
            case 14:
                PanelDefaults.setFlag(mutableState, false);
                return unit;
            case 15:
                PanelDefaults.setFlag(mutableState, false);
                return unit;
            case 16:
                List list15 = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                List list16 = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                // Same flip as case 2, but the current value is read through
                // PanelDefaults.getFlag.
                mutableState.setValue(Boolean.valueOf(!PanelDefaults.getFlag(mutableState)));
                return unit;
            case 19:
                // The state is flipped first and then read back, so perfMode receives the new
                // value, not the old one.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                MutableState hudMode = DebugSettings.hudMode;
                Boolean bool = (Boolean) mutableState.getValue();
                DebugSettings.perfMode.setValue(bool);
                // Runs after perfMode is set, so the saved settings include the new value.
                DebugSettings.saveDebugSettings();
                CopyOnWriteArrayList entries = Logger.entries;
                // The log text is chosen from the state after the flip. The "on" text also notes
                // that glass refraction is off and waterfall effects are reduced.
                Logger.log("Debug", "性能模式=" + (((Boolean) mutableState.getValue()).booleanValue() ? "开（关玻璃折射+瀑布特效降档）" : "关"));
                return unit;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 21:
                // Cases 21 to 29 each store a string key. Cases 21 and 23 both write bgTop.
                mutableState.setValue("bgTop");
                return unit;
            case 22:
                mutableState.setValue("bgBottom");
                return unit;
            case 23:
                mutableState.setValue("bgTop");
                return unit;
            case 24:
                mutableState.setValue("whiteTop");
                return unit;
            case 25:
                mutableState.setValue("whiteBottom");
                return unit;
            case 26:
                mutableState.setValue("blackTop");
                return unit;
            case 27:
                mutableState.setValue("blackBottom");
                return unit;
            case 28:
                mutableState.setValue("glowWhite");
                return unit;
            default:
                // Catches 29 and every other unlisted index, including negative ones.
                mutableState.setValue("glowBlack");
                return unit;
        }
    }
}
