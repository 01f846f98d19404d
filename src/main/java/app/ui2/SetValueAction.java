/*
 * Hands a string captured at construction to a callback and returns Unit. Every kind does the
 * same.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class SetValueAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;

    /**
     * Unlike the other actions here, kind comes first and the callback last. The value is passed
     * on unchanged, null included.
     */
    public SetValueAction(int kind, String value, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                return unit;
            case 1:
                this.callback.invoke(this.value);
                return unit;
            default:
                this.callback.invoke(this.value);
                return unit;
        }
    }
}
