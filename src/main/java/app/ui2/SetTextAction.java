package app.ui2;

import android.content.SharedPreferences;

import app.util.AppHelpers;

import java.util.List;

/**
 * Stores text into state when invoked. Kind 2 instead records an acknowledgement in preferences
 * and sets state to null.
 */
public final class SetTextAction implements K1.a_2 {
    public final int kind;

    public final String text;

    public final K.c0_2 state;

    public SetTextAction(String text, K.c0_2 state, int kind) {
        this.kind = kind;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object c() {
        y1.m_2 unit = y1.m_2.a;
        String str = this.text;
        K.c0_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(str);
                return unit;
            case 1:
                mutableState.setValue(str);
                return unit;
            case 2: {
                // Remembers the acknowledged notice by its hash, then hides it.
                String string = String.valueOf(str.hashCode());
                L1.i_2.e(string, "v");
                SharedPreferences sharedPreferences = AppHelpers.prefs;
                // If prefs was never set, this branch throws before writing or clearing the state.
                if (sharedPreferences == null) {
                    L1.i_2.i("prefs");
                    throw null;
                }
                // String.hashCode is fixed for a given text, so the stored value is the same on
                // every run; "ab" stores "3105".
                sharedPreferences.edit().putString("noticeAck", string).apply();
                List items = AppState.items;
                mutableState.setValue(null);
                return unit;
            }
            case 3:
                mutableState.setValue(str);
                return unit;
            default:
                mutableState.setValue(str);
                return unit;
        }
    }
}
