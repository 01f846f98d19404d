/*
 * No-argument action that reads a key from keyState and passes it with a value to a two-argument
 * callback. Kind 0 sends the value state's string as it is, and kind 1 trims surrounding
 * whitespace first. Any other kind sets valueState to false and sends null.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SettingChangeAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final MutableState keyState;
    /**
     * Holds a String for kinds 0 and 1 but receives a Boolean in the default branch.
     */
    public final MutableState valueState;

    public SettingChangeAction(Function2 callback, MutableState keyState, MutableState valueState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.keyState = keyState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String key = (String) this.keyState.getValue();
                String value = (String) this.valueState.getValue();
                this.callback.invoke(key, value);
                return Unit.INSTANCE;
            }
            case 1: {
                String key = (String) this.keyState.getValue();
                // Example: "  abc " is sent as "abc".
                String normalized = StringsKt.trim((String) this.valueState.getValue()).toString();
                this.callback.invoke(key, normalized);
                return Unit.INSTANCE;
            }
            default: {
                String key = (String) this.keyState.getValue();
                // Written before the callback runs, so the callback already sees false in
                // valueState.
                this.valueState.setValue(Boolean.FALSE);
                this.callback.invoke(key, null);
                return Unit.INSTANCE;
            }
        }
    }
}
