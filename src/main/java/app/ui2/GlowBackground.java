/*
 * Draws a glass-style panel background in a drawBehind scope. It paints a tinted fill, two radial
 * highlights toward the upper left, a thin fading band along the top and a one-pixel line at the
 * bottom. Every alpha is scaled by a panel opacity read from ThemeColors.bufferMs and by a theme
 * factor, then clamped. Because these are read on every call, the same instance follows theme and
 * setting changes on each redraw.
 */
package app.ui2;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.SizeKt;
import app.dortavo.ui.SettingsHelper;
import kotlin.collections.CollectionsKt;
import adapters.ColorCopyAdapter;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.geometry.OffsetKt;
import kotlin.ranges.RangesKt;
import kotlin.Unit;

public final class GlowBackground implements Function1 {
    public final long color;
    /**
     * glowRadius sets the strength of the base tint, innerGlow the radial highlights and outerGlow
     * the top band. A zero innerGlow or outerGlow skips that layer.
     */
    public final float glowRadius;
    public final float innerGlow;
    public final float outerGlow;

    public GlowBackground(long color, float glowRadius, float innerGlow, float outerGlow) {
        this.color = color;
        this.glowRadius = glowRadius;
        this.innerGlow = innerGlow;
        this.outerGlow = outerGlow;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        if (adapters.SizeAdapter.width(adapters.SizeAdapter.sizeOf(drawScope)) <= 0.0f || adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(drawScope)) <= 0.0f) {
            return Unit.INSTANCE;
        }
        // Example: bufferMs 30 gives 0.3. Values below 30 are raised to 30 and values above 100
        // are lowered to 100.
        float opacityFactor = RangesKt.coerceIn(ThemeColors.bufferMs, 30, 100) / 100.0f;
        boolean darkTheme = ThemeColors.darkTheme;
        // Theme factor: the light theme dims every layer that uses f to 0.45 of its dark-theme
        // alpha.
        float f = 0.45f;
        if (darkTheme) {
            f = 1.0f;
        }
        // Dividing by 55 lets specular reach about 1.82 at 100; the alpha clamps below keep the
        // results in range.
        float specular = RangesKt.coerceIn(SettingsHelper.glassSpecular, 0, 100) / 55.0f;
        float w = adapters.SizeAdapter.width(adapters.SizeAdapter.sizeOf(drawScope));
        float h = adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(drawScope));
        // Base tint over the whole area
        long baseTint = ColorCopyAdapter.withAlpha(!ThemeColors.darkTheme ? ColorKt.Color(4294441471L) : this.color, RangesKt.coerceIn(this.glowRadius * opacityFactor * f, 0.0f, 0.5f));
        // In the light theme a fixed color replaces this.color. Example in the dark theme:
        // glowRadius 0.5 with opacity 0.3 gives alpha 0.15, capped at 0.5.
        adapters.DrawScopeDrawAdapter.drawRect(drawScope, baseTint, 0L, SizeKt.Size(w, h), null, 122);
        // With 玻璃装饰 off (AppContextHolder.panelEffectsEnabled false) the panel stays flat: the
        // highlights and the top band are left out.
        boolean decor = app.AppContextHolder.panelEffectsEnabled;
        if (decor && this.innerGlow > 0.0f && specular > 0.0f) {
            // Two radial highlights centred towards the upper left
            float centerX = w * 0.42f;
            float centerY = h * 0.32f;
            // The radius is 1.15 of the longer side, so from this center the fade ends beyond
            // every corner of the area.
            float radius = Math.max(w, h) * 1.15f;
            long base = ColorKt.Color(4294967295L); // Color.White: the code's unresolved d0.Color.baseColor
            Object innerStop = adapters.ColorAdapter.box(ColorCopyAdapter.withAlpha(base, RangesKt.coerceIn(this.innerGlow * specular * opacityFactor * f, 0.0f, 0.9f)));
            // The middle stop is 0.35 of the inner alpha. The list order sets the center, middle
            // and outer stops.
            Object middleStop = adapters.ColorAdapter.box(ColorCopyAdapter.withAlpha(base, RangesKt.coerceIn(0.35f * this.innerGlow * specular * opacityFactor * f, 0.0f, 1.0f)));
            long fade = adapters.ColorAdapter.Transparent;
            adapters.DrawScopeDrawAdapter.drawRect(drawScope, adapters.BrushGradientAdapter.radialGradient(CollectionsKt.listOf(new Object[]{innerStop, middleStop, adapters.ColorAdapter.box(fade)}), OffsetKt.Offset(centerX, centerY), radius), 0L, SizeKt.Size(w, h), 0.0f, null, 122);
            long coreColor = ColorCopyAdapter.withAlpha(base, RangesKt.coerceIn(this.innerGlow * 0.85f * specular * opacityFactor * f, 0.0f, 1.0f));
            // A tighter core: its radius is 0.3 of the longer side, and it is centered slightly
            // higher, at 0.82 of centerY.
            adapters.DrawScopeDrawAdapter.drawRect(drawScope, adapters.BrushGradientAdapter.radialGradient(CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(coreColor), adapters.ColorAdapter.box(fade)}), OffsetKt.Offset(centerX, centerY * 0.82f), Math.max(w, h) * 0.3f), 0L, SizeKt.Size(w, h), 0.0f, null, 122);
        }
        if (decor && this.outerGlow > 0.0f && specular > 0.0f) {
            // Fading highlight along the top edge
            long base = ColorKt.Color(4294967295L); // Color.White: the code's unresolved d0.Color.baseColor
            Object topStop = adapters.ColorAdapter.box(ColorCopyAdapter.withAlpha(base, RangesKt.coerceIn(this.outerGlow * specular * opacityFactor * f, 0.0f, 1.0f)));
            long clear = ColorCopyAdapter.withAlpha(base, 0.0f);
            // The gradient spans at most 6 pixels, or the full height if that is smaller, while
            // the band itself is always 6 pixels tall.
            adapters.DrawScopeDrawAdapter.drawRect(drawScope, adapters.BrushGradientAdapter.verticalGradient(CollectionsKt.listOf(new Object[]{topStop, adapters.ColorAdapter.box(clear)}), 0.0f, Math.min(h, 6.0f), 8), 0L, SizeKt.Size(w, 6.0f), 0.0f, null, 120);
        }
        if (h > 2.0f) {
            // One-pixel line at the bottom edge
            adapters.DrawScopeDrawAdapter.drawRect(drawScope, ColorCopyAdapter.withAlpha(ColorKt.Color(4287270552L), RangesKt.coerceIn(0.2f * opacityFactor, 0.0f, 0.5f)), OffsetKt.Offset(0.0f, h - 1.0f), SizeKt.Size(w, 1.0f), null, 120);
        }
        return Unit.INSTANCE;
    }
}
