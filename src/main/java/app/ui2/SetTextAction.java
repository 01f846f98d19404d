/*
 * Click handler that writes to one MutableState according to kind. Every kind except 2 stores
 * text. Kind 2 saves the hash of text in the app's SharedPreferences under "noticeAck" and then
 * sets the state to null.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import app.util.AppHelpers;

import java.util.List;

public final class SetTextAction implements Function0 {
    public final int kind;

    public final String text;

    public final MutableState state;

    public SetTextAction(String text, MutableState state, int kind) {
        this.kind = kind;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.text;
        MutableState mutableState = this.state;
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
                Intrinsics.checkNotNullParameter(string, "v");
                SharedPreferences sharedPreferences = AppHelpers.prefs;
                // AppHelpers.prefs must be set before a kind 2 click; otherwise an
                // UninitializedPropertyAccessException naming "prefs" is thrown and the state
                // keeps its value.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The hash is stored as a decimal string, so "abc" gives "96354"; apply writes in
                // the background without blocking the click.
                sharedPreferences.edit().putString("noticeAck", string).apply();
                List items = PanelDefaults.accentColors;
                // The state is cleared only after the preference edit is queued.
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
