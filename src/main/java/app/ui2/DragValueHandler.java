/*
 * Maps a single pointer drag to an integer value within a fixed range and pushes each new value to
 * a callback held in state. Both modes measure how far the pointer has moved from the start
 * position kept in the first float ref. They turn that distance into a fraction of the gesture
 * area, scale it by the step, and combine it with the starting value kept in the second float ref.
 * The result is clamped, stored in the shared int ref and passed to the current callback, so both
 * float refs must be set when the drag begins.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.ranges.RangesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.MutableState;

public final class DragValueHandler implements Function2<PointerInputChange, Float, Unit> {
    // 0: vertical drag, otherwise horizontal drag
    public final int kind;
    public final int $maxValue;
    public final int $minValue;
    public final Ref.FloatRef $originX;
    public final Ref.FloatRef $originY;
    public final PointerInputScope $sizeInfo;
    public final float $step;
    public final Ref.IntRef $valueHolder;
    public final MutableState<Function1<Integer, Unit>> $valueState$delegate;

    /**
     * Vertical mode. Its argument order differs from the horizontal constructor, and that order is
     * what tells the two overloads apart.
     */
    public DragValueHandler(Ref.FloatRef dragOrigin, PointerInputScope sizeInfo, Ref.FloatRef dragOrigin2, float f, int i, int i2, Ref.IntRef counterState, MutableState<Function1<Integer, Unit>> mutableState) {
        this.kind = 0;
        this.$originX = dragOrigin;
        this.$sizeInfo = sizeInfo;
        this.$originY = dragOrigin2;
        this.$step = f;
        this.$minValue = i;
        this.$maxValue = i2;
        this.$valueHolder = counterState;
        this.$valueState$delegate = mutableState;
    }

    /**
     * Horizontal mode.
     */
    public DragValueHandler(Ref.FloatRef dragOrigin, Ref.FloatRef dragOrigin2, PointerInputScope sizeInfo, float f, int i, int i2, Ref.IntRef counterState, MutableState<Function1<Integer, Unit>> mutableState) {
        this.kind = 1;
        this.$originX = dragOrigin;
        this.$originY = dragOrigin2;
        this.$sizeInfo = sizeInfo;
        this.$step = f;
        this.$minValue = i;
        this.$maxValue = i2;
        this.$valueHolder = counterState;
        this.$valueState$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(PointerInputChange change, Float f) {
        // The drag amount argument is unused. Only the absolute pointer position counts, so the
        // value depends on the total distance from the start, not on summed deltas.
        f.floatValue();
        switch (this.kind) {
            case 0: {
                // Consuming the change keeps other gesture handlers from also acting on this drag.
                change.consume();
                float dy = adapters.OffsetAdapter.y(adapters.PointerInputChangeAdapter.position(change)) - this.$originX.element;
                // The low 32 bits of the packed size hold the height, and one step spans 1.6 times
                // that height. With height 100, a drag of 80 px moves half a step.
                float cellHeight = (int) (adapters.PointerInputScopeAdapter.size(this.$sizeInfo) & 0xffffffffL) * 1.6f;
                // Dragging down lowers the value. With step 10 and start 50, that half step gives
                // 50 - 5 = 45. The float is clamped first and then truncated toward zero.
                int value = (int) RangesKt.coerceIn(this.$originY.element - dy / cellHeight * this.$step, this.$minValue, this.$maxValue);
                this.$valueHolder.element = value;
                this.$valueState$delegate.getValue().invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            }
            default: {
                change.consume();
                float dx = adapters.OffsetAdapter.x(adapters.PointerInputChangeAdapter.position(change)) - this.$originX.element;
                float start = this.$originY.element;
                // The high 32 bits of the packed size hold the width. Dragging the full width to
                // the right adds one step to the start value, before clamping and truncation.
                int value = (int) RangesKt.coerceIn(dx / (int) (adapters.PointerInputScopeAdapter.size(this.$sizeInfo) >> 32) * this.$step + start, this.$minValue, this.$maxValue);
                this.$valueHolder.element = value;
                this.$valueState$delegate.getValue().invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            }
        }
    }
}
