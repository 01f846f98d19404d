/*
 * Event handler that ignores its argument and always passes the negation of the stored flag to
 * callback. For example, inverted true sends false.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvertedBooleanCallback implements Function1 {

    public final Function1 callback;
    public final boolean inverted;

    public InvertedBooleanCallback(Function1 callback, boolean inverted) {
        this.callback = callback;
        this.inverted = inverted;
    }

    @Override
    public final Object invoke(Object event) {
        Boolean value = !this.inverted;
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
