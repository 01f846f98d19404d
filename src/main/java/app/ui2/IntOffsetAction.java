/*
 * Zero-argument action that sends callback an integer derived from value, shifted by an amount
 * that mode selects: down or up by 1, down or up by 12, or unchanged. For example, value 60 sends
 * 48 with mode 3 and 72 with mode 4.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntOffsetAction implements Function0 {

    public final int mode;

    public final int value;

    public final Function1 callback;

    /**
     * The constructor takes value before mode, which is the reverse of the field order.
     */
    public IntOffsetAction(int value, int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Modes 1 and 5 and every unlisted value send value unchanged. No bounds are applied, so
        // value 0 with mode 0 sends -1, and adding near Integer.MAX_VALUE wraps around.
        switch (this.mode) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value - 1));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Integer.valueOf(this.value + 1));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Integer.valueOf(this.value - 12));
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Integer.valueOf(this.value + 12));
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
