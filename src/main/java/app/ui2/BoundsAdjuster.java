package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class BoundsAdjuster implements Function4 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final boolean centered;
    public final K.c0_2 state;

    public BoundsAdjuster(float left, float top, float right, float bottom, boolean keepAspect, K.c0_2 state) {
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
        c0.c_2 dragNamed = (c0.c_2) p1;
        c0.c_2 event = (c0.c_2) p2;
        // The third argument scales the current size. The fourth must be a Float but is unused.
        float zoom = (Float) p3;
        ((Float) p4).getClass();
        K.c0_2 state = this.state;
        // For example, a width of 100 with zoom 1.5 gives 150 before clamping.
        float newWidth = ((c0.d_2) state.getValue()).c() * zoom;
        float bounds = this.left;
        float minX = this.top;
        float right = this.top;
        float clampedWidth = m0.d_2.s(bounds - minX, 30.0F);
        float clampedWidth2 = m0.d_2.w(newWidth, 30.0F, clampedWidth);
        float newHeight = ((c0.d_2) state.getValue()).b() * zoom;
        float bounds2 = this.right;
        float newMinY = this.bottom;
        float clampedHeight = m0.d_2.s(bounds2 - newMinY, 30.0F);
        float clampedHeight2 = m0.d_2.w(newHeight, 30.0F, clampedHeight);
        // When set, both sides take the smaller size, so the result is square.
        if (this.centered) {
            float min = Math.min(clampedWidth2, clampedHeight2);
            clampedWidth2 = min;
            clampedHeight2 = min;
        }
        float left = ((c0.d_2) state.getValue()).a_3;
        // The new rectangle is centred on the old centre, moved by the pan offset from the second
        // argument.
        float targetX = left + ((c0.d_2) state.getValue()).c() / 2.0F;
        targetX += c0.c_2.f(event.a_3);
        float top = ((c0.d_2) state.getValue()).b;
        float targetY = top + ((c0.d_2) state.getValue()).b() / 2.0F;
        targetY += c0.c_2.g(event.a_3);
        float newX = targetX - clampedWidth2 / 2.0F;
        newX = m0.d_2.w(newX, right, m0.d_2.s(bounds - clampedWidth2, right));
        float right2 = m0.d_2.w((targetY - clampedHeight2 / 2.0F), newMinY, m0.d_2.s(bounds2 - clampedHeight2, newMinY));
        // Right and bottom come from the clamped origin plus the size, so the size survives the
        // clamp.
        state.setValue(new c0.d_2(newX, right2, clampedWidth2 + newX, clampedHeight2 + right2));
        return Unit.INSTANCE;
    }
}
