package app.ui2;

import android.content.SharedPreferences;

/**
 * Each mode writes a fixed value to one state. Modes 1 and 2 also persist the same flag to
 * preferences.
 */
public final class StateResetAction implements K1.a_2 {

    public final int mode;

    public final K.c0_2 state;

    public StateResetAction(K.c0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                this.state.setValue("rippleColor");
                return y1.m_2.a;
            case 1: {
                // The state is set before the preferences check. If there is no preferences
                // object, the state has already changed when this throws.
                this.state.setValue(Boolean.TRUE);
                SharedPreferences prefs = z1.y_2.a;
                if (prefs == null) {
                    L1.i_2.i("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("dmNotifyAlert", true).apply();
                return y1.m_2.a;
            }
            case 2: {
                this.state.setValue(Boolean.FALSE);
                SharedPreferences prefs = z1.y_2.a;
                if (prefs == null) {
                    L1.i_2.i("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("dmNotifyAlert", false).apply();
                return y1.m_2.a;
            }
            case 3:
                this.state.setValue(Boolean.FALSE);
                return y1.m_2.a;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return y1.m_2.a;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return y1.m_2.a;
            case 6:
                this.state.setValue(null);
                return y1.m_2.a;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return y1.m_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return y1.m_2.a;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return y1.m_2.a;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return y1.m_2.a;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return y1.m_2.a;
            case 12:
                this.state.setValue(null);
                return y1.m_2.a;
            case 13:
                this.state.setValue(null);
                return y1.m_2.a;
            case 14: {
                K.c0_2 counter = this.state;
                // The state must hold a Number. The increment is plain int arithmetic and wraps
                // past Integer.MAX_VALUE.
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                return y1.m_2.a;
            }
            // Every mode above 14 falls here and writes FALSE.
            default:
                this.state.setValue(Boolean.FALSE);
                return y1.m_2.a;
        }
    }
}
