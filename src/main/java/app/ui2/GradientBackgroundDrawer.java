/*
 * Draw-behind callback that paints a soft radial glow centred in the drawing area, and only while
 * visibleState holds true. The glow starts at the colour with 34% alpha, passes through 12% alpha,
 * and fades to transparent at a radius of 85% of the larger side. For a 200x100 area the radius is
 * max(200, 100) × 0.85 = 170.
 */
package app.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.OffsetKt;

public final class GradientBackgroundDrawer implements Function1 {

    public final long color;
    public final MutableState visibleState;

    public GradientBackgroundDrawer(long color, MutableState visibleState) {
        this.color = color;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        // The receiver must not be null. The check throws with the lambda receiver's name before
        // any drawing happens.
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        if ((Boolean) this.visibleState.getValue()) {
            long size = adapters.SizeAdapter.sizeOf(drawScope);
            // an unspecified size cannot be measured
            if (size == 9205357640488583168L) {
                throw new IllegalStateException("Size is unspecified");
            }
            // the larger of the absolute width and height, taken from the packed float bits
            float radius = Math.max(Float.intBitsToFloat((int) (size >> 32 & 0x7fffffffL)),
                    Float.intBitsToFloat((int) (size & 0x7fffffffL))) * 0.85F;
            long color = this.color;
            long innerColor = adapters.ColorCopyAdapter.withAlpha(color, 0.34F);
            Object inner = adapters.ColorAdapter.box(innerColor);
            long middleColor = adapters.ColorCopyAdapter.withAlpha(color, 0.12F);
            Object middle = adapters.ColorAdapter.box(middleColor);
            long transparent = adapters.ColorAdapter.Transparent;
            // The circle and the gradient share the same centre and radius, so the colour reaches
            // transparent exactly at the circle's edge.
            adapters.DrawScopeDrawAdapter.drawCircle(drawScope, adapters.BrushGradientAdapter.radialGradient(CollectionsKt.listOf(new Object[]{inner, middle, adapters.ColorAdapter.box(transparent)}),
                    OffsetKt.Offset(adapters.SizeAdapter.width(adapters.SizeAdapter.sizeOf(drawScope)) * 0.5F, adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(drawScope)) * 0.5F), radius), radius,
                    OffsetKt.Offset(adapters.SizeAdapter.width(adapters.SizeAdapter.sizeOf(drawScope)) * 0.5F, adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(drawScope)) * 0.5F), 1.0F, Fill.INSTANCE, null, 3);
        }
        return Unit.INSTANCE;
    }
}
