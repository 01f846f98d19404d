package app.ui2;

import collections.ListBuilders;
import core.Unit;
import drawing.DrawScope;
import drawing.DrawStyles;
import functions.Function1;
import geometry.SizeExtractor;
import graphics.Brush;
import intrinsics.Intrinsics;
import runtime.MutableState;
import styling.PaddingHelpers;
import units.ColorKt;
import units.CompareUtils;

/**
 * Draws a radial glow behind the content, only while visibleState is true. The gradient runs from
 * the colour at 34% alpha through 12% to transparent.
 */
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
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        if ((Boolean) this.visibleState.getValue()) {
            long size = drawScope.size();
            // an unspecified size cannot be measured
            if (size == 9205357640488583168L) {
                ColorKt.throwUnspecified();
                throw null;
            }
            // the larger of the absolute width and height, taken from the packed float bits
            float radius = Math.max(Float.intBitsToFloat((int) (size >> 32 & 0x7fffffffL)),
                    Float.intBitsToFloat((int) (size & 0x7fffffffL))) * 0.85F;
            long color = this.color;
            long innerColor = Brush.copyAlpha(color, 0.34F);
            Brush inner = new Brush(innerColor);
            long middleColor = Brush.copyAlpha(color, 0.12F);
            Brush middle = new Brush(middleColor);
            long transparent = Brush.TRANSPARENT;
            // The circle and the gradient share the same centre and radius, so the gradient
            // reaches full transparency exactly at the circle's edge.
            drawScope.drawCircle(PaddingHelpers.radialGradient(ListBuilders.listOf(new Brush[]{inner, middle, new Brush(transparent)}),
                    CompareUtils.offset(SizeExtractor.width(drawScope.size()) * 0.5F, SizeExtractor.height(drawScope.size()) * 0.5F), radius), radius,
                    CompareUtils.offset(SizeExtractor.width(drawScope.size()) * 0.5F, SizeExtractor.height(drawScope.size()) * 0.5F), 1.0F, DrawStyles.FILL, null, 3);
        }
        return Unit.INSTANCE;
    }
}
