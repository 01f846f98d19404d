/*
 * Updates shared zoom and offset state from a transform gesture, keeping the zoom between 1 and 6.
 * The centroid and rotation are ignored.
 */
package app.ui2;

import androidx.compose.ui.geometry.Offset;

import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ZoomGestureHandler implements Function4<Offset, Offset, Float, Float, Unit> {
    public final MutableState<Offset> $offsetState$delegate;
    public final MutableState<Float> $zoomState$delegate;

    public ZoomGestureHandler(MutableState<Float> mutableState, MutableState<Offset> mutableState2) {
        this.$zoomState$delegate = mutableState;
        this.$offsetState$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Unit invoke(Offset centroid, Offset pan, Float zoom, Float rotation) {
        float zoomFactor = zoom.floatValue();
        rotation.floatValue();
        // The factor multiplies the current zoom. A zoom of 1.5 with factor 0.5 gives 0.75, which
        // is clamped to 1.
        float from = RangesKt.coerceIn(this.$zoomState$delegate.getValue().floatValue() * zoomFactor, 1.0f, 6.0f);
        this.$zoomState$delegate.setValue(Float.valueOf(from));
        // Panning only applies while zoomed in
        this.$offsetState$delegate.setValue((Offset) adapters.OffsetAdapter.box(from > 1.0f ? adapters.OffsetAdapter.plus(adapters.OffsetAdapter.unbox(this.$offsetState$delegate.getValue()), adapters.OffsetAdapter.unbox(pan)) : 0L));
        return Unit.INSTANCE;
    }
}
