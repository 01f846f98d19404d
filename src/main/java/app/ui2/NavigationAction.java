/*
 * No-argument action that writes one fixed value into a single MutableState, picked by kind. Some
 * kinds store route strings such as "login", "home", "music", "keyboard" or "waterfall". Others
 * store true, false or null, and a few call PanelDefaults helpers or flip a boolean. The state's
 * held type must suit the kind, since the toggle reads its value as a Boolean.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class NavigationAction implements Function0 {
    public final int kind;
    /**
     * The one state each action writes; depending on kind it may hold a route string, a Boolean or
     * null.
     */
    public final MutableState state;

    public NavigationAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Each case does one write or one helper call and then returns Unit; no kind touches any
        // other state.
        switch (this.kind) {
            case 0:
                mutableState.setValue("login");
                return unit;
            case 1:
                mutableState.setValue("register");
                return unit;
            case 2:
                // Kinds 2, 4, 5, 6, 8 and 13 store false, and so does any unhandled value,
                // including negatives and values above 28. Only kind 3 stores true directly.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 7: {
                List accentColors = PanelDefaults.accentColors;
                // Kinds 7, 9-12 and 14-17 reset the state to null.
                mutableState.setValue(null);
                return unit;
            }
            case 8: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 9: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(null);
                return unit;
            }
            case 10: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(null);
                return unit;
            }
            case 11: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(null);
                return unit;
            }
            case 12: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(null);
                return unit;
            }
            case 13: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 14: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(null);
                return unit;
            }
            case 15: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(null);
                return unit;
            }
            case 16: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(null);
                return unit;
            }
            case 17: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(null);
                return unit;
            }
            case 18: {
                List accentColors = PanelDefaults.accentColors;
                // Route kinds: 18 stores keyboard, 21 music and 25 waterfall, while 19, 20, 22 and
                // 26 all store home.
                mutableState.setValue("keyboard");
                return unit;
            }
            case 19: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue("home");
                return unit;
            }
            case 20: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue("home");
                return unit;
            }
            case 21: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue("music");
                return unit;
            }
            case 22: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue("home");
                return unit;
            }
            case 23:
                // Kinds 23 and 28 both call setFlag with true; kind 27 calls clearFlag on the same
                // state.
                PanelDefaults.setFlag(mutableState, true);
                return unit;
            case 24: {
                List accentColors = PanelDefaults.accentColors;
                // Reads the current value as a Boolean and stores its negation, so true becomes
                // false. A null or non-Boolean value throws here instead of toggling.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            }
            case 25: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue("waterfall");
                return unit;
            }
            case 26: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue("home");
                return unit;
            }
            case 27:
                PanelDefaults.clearFlag(mutableState);
                return unit;
            case 28:
                PanelDefaults.setFlag(mutableState, true);
                return unit;
            default: {
                List accentColors = PanelDefaults.accentColors;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }

    // The string argument is not used; this always creates the "login" action.
    public NavigationAction(MutableState state, String tag) {
        this.kind = 0;
        this.state = state;
    }
}
