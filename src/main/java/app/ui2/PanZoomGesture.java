/*
 * Applies one pinch-and-pan step to shared zoom and offset state while keeping the content inside
 * the view. The new zoom is the current zoom, or the minimum when none is set, times the step
 * factor, clamped between the minimum and four times it. The pan limit on each axis is half the
 * amount by which the scaled content exceeds the view. Content smaller than the view therefore
 * cannot be moved. Rotation is ignored.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public final class PanZoomGesture implements Function3<Float, Offset, Float, Unit> {
    public final float $halfHeight;
    public final float $halfWidth;
    public final float $minZoom;
    public final MutableState<Offset> $offsetState$delegate;
    public final float $viewHeightPx;
    public final float $viewWidthPx;
    public final MutableState<Float> $zoomState$delegate;

    public PanZoomGesture(float f, float f2, float f3, float f4, float f5, MutableState<Float> mutableState, MutableState<Offset> mutableState2) {
        this.$minZoom = f;
        this.$halfWidth = f2;
        this.$halfHeight = f3;
        this.$viewWidthPx = f4;
        this.$viewHeightPx = f5;
        this.$zoomState$delegate = mutableState;
        this.$offsetState$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(Float zoomDelta, Offset panDelta, Float rotationDelta) {
        float zoomDelta2 = zoomDelta.floatValue();
        // A stored zoom of zero or below means it is unset, so the minimum zoom is used as the
        // base.
        float f = (this.$zoomState$delegate.getValue().floatValue() <= 0.0f ? this.$minZoom : this.$zoomState$delegate.getValue().floatValue()) * zoomDelta2;
        float f2 = this.$minZoom;
        // For example, minimum 1, current 3 and factor 2 give 6, which is clamped to 4.
        float newZoom = RangesKt.coerceIn(f, f2, 4.0f * f2);
        this.$zoomState$delegate.setValue(Float.valueOf(newZoom));
        float scaledWidth = this.$halfWidth * newZoom;
        float scaledHeight = this.$halfHeight * newZoom;
        // With half width 600, zoom 2 and view width 1000, the scaled width is 1200 and the offset
        // may range from -100 to 100. When the content fits, the limit is 0 and the offset returns
        // to center.
        float maxPanX = RangesKt.coerceAtLeast((scaledWidth - this.$viewWidthPx) / 2.0f, 0.0f);
        float maxPanY = RangesKt.coerceAtLeast((scaledHeight - this.$viewHeightPx) / 2.0f, 0.0f);
        // The limits use the new zoom, so zooming out pulls an existing offset back into range
        // even without any pan.
        this.$offsetState$delegate.setValue((Offset) adapters.OffsetAdapter.box(OffsetKt.Offset(RangesKt.coerceIn(adapters.OffsetAdapter.x(adapters.OffsetAdapter.unbox(panDelta)) + adapters.OffsetAdapter.x(adapters.OffsetAdapter.unbox(this.$offsetState$delegate.getValue())), -maxPanX, maxPanX), RangesKt.coerceIn(adapters.OffsetAdapter.y(adapters.OffsetAdapter.unbox(panDelta)) + adapters.OffsetAdapter.y(adapters.OffsetAdapter.unbox(this.$offsetState$delegate.getValue())), -maxPanY, maxPanY))));
        return Unit.INSTANCE;
    }
}
