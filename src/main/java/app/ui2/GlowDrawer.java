/*
 * Draw-with-content callback that paints the node's content and then, unless alpha is zero or
 * negative, overlays a rounded rectangle in the given color, either flat or as a vertical
 * gradient. Because drawContent runs first, the overlay lies on top of the content.
 */
package app.ui2;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.geometry.CornerRadiusKt;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlowDrawer implements Function1 {
    public final float alpha;
    public final float cornerRadius;
    public final boolean gradient;
    public final long color;

    public GlowDrawer(float alpha, float cornerRadius, boolean gradient, long color) {
        this.alpha = alpha;
        this.cornerRadius = cornerRadius;
        this.gradient = gradient;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope drawScope = (ContentDrawScope) obj;
        drawScope.drawContent();
        float alpha = this.alpha;
        if (!(alpha <= 0.0F)) {
            float radius = this.cornerRadius;
            // cornerRadius is multiplied by the density, so a radius of 12 at density 2.5 becomes
            // 30 pixels on both axes.
            long corner = CornerRadiusKt.CornerRadius(radius * drawScope.getDensity(), radius * drawScope.getDensity());
            boolean gradient = this.gradient;
            long color = this.color;
            if (gradient) {
                long startColor = adapters.ColorCopyAdapter.withAlpha(color, alpha);
                Object start = adapters.ColorAdapter.box(startColor);
                // The gradient runs from full alpha at the top to 60% of it at the bottom, so
                // alpha 0.5 fades from 0.5 down to 0.3.
                long endColor = adapters.ColorCopyAdapter.withAlpha(color, alpha * 0.6F);
                adapters.DrawScopeDrawAdapter.drawRoundRect(drawScope, adapters.BrushGradientAdapter.verticalGradient(CollectionsKt.listOf(new Object[]{start, adapters.ColorAdapter.box(endColor)}), 0.0F, 0.0F, 14),
                        0L, 0L, corner, null, 246);
            } else {
                adapters.DrawScopeDrawAdapter.drawRoundRect(drawScope, adapters.SolidColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(color, alpha)), 0L, 0L, corner, null, 246);
            }
        }
        return Unit.INSTANCE;
    }
}
