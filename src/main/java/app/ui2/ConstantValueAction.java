/*
 * Passes a fixed value chosen by kind to a one-argument callback and returns Unit: kind 0 sends an
 * empty string, kind 1 sends Boolean.FALSE, and any other kind sends Boolean.TRUE.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantValueAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ConstantValueAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.callback.invoke("");
                return unit;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return unit;
            default:
                this.callback.invoke(Boolean.TRUE);
                return unit;
        }
    }
}
