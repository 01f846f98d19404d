/*
 * Resizes and moves a Rect held in a MutableState in response to a zoom factor and a pan offset.
 * The new width and height are the current ones times zoom, clamped separately. The new center is
 * the old center plus the pan. The left edge is then clamped into a range taken from the left and
 * top fields, and the top edge into one taken from right and bottom, before a new Rect replaces
 * the old one.
 */
package app.ui2;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableState;

public final class BoundsAdjuster implements Function4 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final boolean centered;
    public final MutableState state;

    public BoundsAdjuster(float left, float top, float right, float bottom, boolean keepAspect, MutableState state) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.centered = keepAspect;
        this.state = state;
    }

    // Zooms and pans the rectangle, keeping it at least 30 wide and high and inside the limits
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // p1 is cast but never read, and p4 is only type-checked; only p2 and p3 shape the result.
        Offset dragNamed = (Offset) p1;
        Offset event = (Offset) p2;
        float zoom = (Float) p3;
        ((Float) p4).getClass();
        MutableState state = this.state;
        float newWidth = ((Rect) state.getValue()).getWidth() * zoom;
        float bounds = this.left;
        float minX = this.top;
        float right = this.top;
        // The upper limit is raised to at least 30, so the coerceIn below, which throws when its
        // maximum is under its minimum, always gets a valid range; for example, left 20 and top 0
        // still allow a width of 30.
        float clampedWidth = RangesKt.coerceAtLeast(bounds - minX, 30.0F);
        float clampedWidth2 = RangesKt.coerceIn(newWidth, 30.0F, clampedWidth);
        float newHeight = ((Rect) state.getValue()).getHeight() * zoom;
        float bounds2 = this.right;
        float newMinY = this.bottom;
        float clampedHeight = RangesKt.coerceAtLeast(bounds2 - newMinY, 30.0F);
        float clampedHeight2 = RangesKt.coerceIn(newHeight, 30.0F, clampedHeight);
        // When centered is set, both sides take the smaller clamped size, which makes the
        // rectangle square.
        if (this.centered) {
            float min = Math.min(clampedWidth2, clampedHeight2);
            clampedWidth2 = min;
            clampedHeight2 = min;
        }
        float left = ((Rect) state.getValue()).getLeft();
        // Example: a rect with left 100 and width 200 panned by x 10 has center 210; with a new
        // width of 300, newX is 60, which is then clamped into the range from top to the larger of
        // left minus width and top.
        float targetX = left + ((Rect) state.getValue()).getWidth() / 2.0F;
        targetX += adapters.OffsetAdapter.x(adapters.OffsetAdapter.unbox(event));
        float top = ((Rect) state.getValue()).getTop();
        float targetY = top + ((Rect) state.getValue()).getHeight() / 2.0F;
        targetY += adapters.OffsetAdapter.y(adapters.OffsetAdapter.unbox(event));
        float newX = targetX - clampedWidth2 / 2.0F;
        newX = RangesKt.coerceIn(newX, right, RangesKt.coerceAtLeast(bounds - clampedWidth2, right));
        float right2 = RangesKt.coerceIn((targetY - clampedHeight2 / 2.0F), newMinY, RangesKt.coerceAtLeast(bounds2 - clampedHeight2, newMinY));
        // The Rect in state is replaced as a whole, so readers see width, height and position
        // change in one update.
        state.setValue(new Rect(newX, right2, clampedWidth2 + newX, clampedHeight2 + right2));
        return Unit.INSTANCE;
    }
}
