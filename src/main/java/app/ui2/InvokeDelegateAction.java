/*
 * Calls its delegate once with no arguments and returns Unit. Every kind, 0 through 3 and the
 * default, runs the same single call, so kind does not change what happens, and the delegate's own
 * result is discarded.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegateAction implements Function0 {
    public final int kind;
    public final Function0 delegate;

    public InvokeDelegateAction(Function0 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.delegate.invoke();
                return unit;
            case 1:
                this.delegate.invoke();
                return unit;
            case 2:
                this.delegate.invoke();
                return unit;
            case 3:
                this.delegate.invoke();
                return unit;
            default:
                this.delegate.invoke();
                return unit;
        }
    }
}
