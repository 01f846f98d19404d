/*
 * Draws a horizontal progress bar inside a BoxWithConstraints scope in three layers: a rounded
 * track, a fill whose width is current/total of the available width, and a round thumb at the end
 * of the fill. All three boxes are aligned to the scope's center start, so the fill and thumb grow
 * from the left edge over the track. The clamped fraction drives both the fill width and the thumb
 * offset, which keeps the two in line.
 */
package app.ui2;

import app.dortavo.ui.AppIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.ranges.RangesKt;

public final class BoxWithConstraintsBar implements Function3 {
    public final int current;
    public final int total;

    public BoxWithConstraintsBar(int current, int total) {
        this.current = current;
        this.total = total;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // The scope's change bits are filled in only when the caller left bits 1 and 2 unset: 4 if
        // composer.changed reports a new scope, 2 if not. Drawing is skipped only when the masked
        // value is 18 and the composer is skipping. For example, changed 16 with an unchanged
        // scope gives 18 and may skip, while changed 0 gives 2 and always redraws.
        if ((((changed & 6) == 0 ? changed | (composer.changed(constraintsScope) ? 4 : 2) : changed) & 0x13) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // maxWidth only turns the fraction into the thumb's offset; the fill gets its width
            // from fillMaxWidth(fraction) instead.
            float maxWidth = adapters.BoxWithConstraintsScopeAdapter.maxWidth(constraintsScope);
            // This is float division, so 3 of 4 gives 0.75. A total of 0 makes the quotient
            // infinite before the bounds 0 and 1 are passed; when current is also 0 the fraction is 0.
            float fraction = RangesKt.coerceIn(total == 0 && current == 0 ? 0.0F : (float) current / total, 0.0F, 1.0F);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            float trackHeight = 8;
            Modifier track = adapters.LayoutModifierAdapter.height(fillWidth, trackHeight);
            Alignment alignment = Alignment.Companion.getCenterStart();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier alignedTrack = boxScope.align(track, alignment);
            // A corner of 4 is half the track height of 8, so the track and the fill both get
            // fully rounded ends.
            float corner = 4;
            Modifier clippedTrack = ClipKt.clip(alignedTrack, adapters.RoundedCornerShapeAdapter.roundedCornerShape(corner));
            long trackColor = ThemeColors.trackBackground();
            Shape shape = RectangleShapeKt.getRectangleShape();
            // Background track
            BoxKt.Box(adapters.BackgroundClickableAdapter.background(clippedTrack, trackColor, shape), composer, 0);
            // Filled part
            BoxKt.Box(adapters.BackgroundClickableAdapter.background(ClipKt.clip(boxScope.align(adapters.LayoutModifierAdapter.height(
                    SizeKt.fillMaxWidth(modifier, fraction), trackHeight), alignment),
                    adapters.RoundedCornerShapeAdapter.roundedCornerShape(corner)), ThemeColors.accent(), shape), composer, 0);
            // Round thumb centered on the end of the filled part
            Modifier thumb = adapters.LayoutModifierAdapter.size(adapters.LayoutModifierAdapter.offset(
                    boxScope.align(modifier, alignment), maxWidth * fraction - 9, 0), 18);
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            // The thumb is clipped to a circle, filled with a fixed color and given a border of
            // width 1 in the accent color.
            BoxKt.Box(AppIcons.addBorder(adapters.BackgroundClickableAdapter.background(ClipKt.clip(thumb, circle),
                    ColorKt.Color(4294309882L), shape), 1, ThemeColors.accent(), circle), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
