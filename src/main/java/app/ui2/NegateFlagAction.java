/*
 * Sends the opposite of a flag captured at construction to a callback and returns Unit. Every kind
 * takes the same path.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NegateFlagAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final boolean flag;

    public NegateFlagAction(Function1 callback, boolean flag, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The flag is fixed when the action is built, so a flag of true sends
                // Boolean.FALSE every time the action runs. Sending the opposite value takes a new
                // instance.
                this.callback.invoke(Boolean.valueOf(!this.flag));
                return unit;
            case 1:
                this.callback.invoke(Boolean.valueOf(!this.flag));
                return unit;
            case 2:
                this.callback.invoke(Boolean.valueOf(!this.flag));
                return unit;
            case 3:
                this.callback.invoke(Boolean.valueOf(!this.flag));
                return unit;
            default:
                this.callback.invoke(Boolean.valueOf(!this.flag));
                return unit;
        }
    }
}
