/*
 * A no-argument function object that, when run, passes its captured ConsolePreset to the captured
 * callback and returns Unit. Both branches make the same call.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgument implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ConsolePreset argument;

    /**
     * kind comes last here, unlike in the field order.
     */
    public InvokeWithArgument(Function1 callback, ConsolePreset argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.callback.invoke(argument);

                return Unit.INSTANCE;
            default:
                this.callback.invoke(argument);

                return Unit.INSTANCE;
        }

    }
}
