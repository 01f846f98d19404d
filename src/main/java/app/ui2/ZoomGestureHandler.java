package app.ui2;

import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Transform callback. The new zoom is the stored zoom times the factor, with 1 and 6 passed as
 * bounds. Centroid and rotation are unused.
 */
public final class ZoomGestureHandler implements Function4<c0.c_2, c0.c_2, Float, Float, Unit> {
    public final MutableState<c0.c_2> $offsetState$delegate;
    public final MutableState<Float> $zoomState$delegate;

    public ZoomGestureHandler(MutableState<Float> mutableState, MutableState<c0.c_2> mutableState2) {
        this.$zoomState$delegate = mutableState;
        this.$offsetState$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Unit invoke(c0.c_2 centroid, c0.c_2 pan, Float zoom, Float rotation) {
        float zoomFactor = zoom.floatValue();
        rotation.floatValue();
        float from = RangesKt.coerceIn(this.$zoomState$delegate.getValue().floatValue() * zoomFactor, 1.0f, 6.0f);
        // The zoom is stored first, and the offset check below uses this new value.
        this.$zoomState$delegate.setValue(Float.valueOf(from));
        // Panning only applies while zoomed in
        this.$offsetState$delegate.setValue(new c0.c_2(from > 1.0f ? c0.c_2.k(this.$offsetState$delegate.getValue().a_3, pan.a_3) : 0L));
        return Unit.INSTANCE;
    }
}
