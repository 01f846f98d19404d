/*
 * A gesture callback that takes a packed Offset and records a starting point. One coordinate goes
 * to target1, and the integer currently in source goes to target2 as a float and to target3 as an
 * int. Kind 0 takes the y coordinate and any other kind the x, so one class serves both axes.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class SliderSync implements Function1 {
    public final int kind;
    public final Ref.FloatRef target1;
    public final Ref.FloatRef target2;
    public final Ref.IntRef target3;
    public final MutableState source;

    /**
     * kind is the last constructor argument.
     */
    public SliderSync(Ref.FloatRef target1, Ref.FloatRef target2, Ref.IntRef target3, MutableState source, int kind) {
        this.kind = kind;
        this.target1 = target1;
        this.target2 = target2;
        this.target3 = target3;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        float position;
        int kind = this.kind;
        // The argument arrives boxed; unbox turns it into the packed long that x and y read.
        long offset = adapters.OffsetAdapter.unbox(arg);
        switch (kind) {
            case 0 -> {
                position = adapters.OffsetAdapter.y(offset);
                target1.element = position;
                // source must hold a Number. A value of 7 gives target2 7.0 and target3 7, so both
                // refs start from the same value.
                target2.element = (float) ((((Number) this.source.getValue()).intValue()));
                target3.element = ((Number) this.source.getValue()).intValue();
            }
            default -> {
                position = adapters.OffsetAdapter.x(offset);
                target1.element = position;
                target2.element = (float) ((((Number) this.source.getValue()).intValue()));
                target3.element = ((Number) this.source.getValue()).intValue();
            }
        }
        return Unit.INSTANCE;
    }
}
