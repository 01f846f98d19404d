/*
 * A Function0 that, when called, passes the stored double to the callback and returns Unit. Both
 * switch branches do the same thing, so kind does not affect the result.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DoubleAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final double value;

    public DoubleAction(Function1 callback, double value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Autoboxing turns the primitive into a Double, the object form that Function1
                // takes.
                Double d = this.value;
                callback.invoke(d);
                return Unit.INSTANCE;
            default:
                Double d1 = this.value;
                callback.invoke(d1);
                return Unit.INSTANCE;
        }
    }
}
