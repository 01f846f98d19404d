/*
 * Draws a horizontal progress bar and offsets a layer to match it, both driven by $progress as a
 * fraction of the width. Id 0 paints on a Canvas a full-width track in the divider colour, then an
 * accent line up to the progress point, then a white knob there. Any other id sets a graphics
 * layer's horizontal translation to the same point, less 7 dp. $progress is used as given, with no
 * clamping.
 */
package app.ui2;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WaterfallDividerDrawer implements Function1 {
    public final float $progress;
    public final int $tmp0_rcvr;

    public WaterfallDividerDrawer(float progress, int id) {
        $tmp0_rcvr = id;
        $progress = progress;
    }

    @Override
    public final Object invoke(Object value) {
        int $ub = $tmp0_rcvr;
        if ($ub != 0) {
            GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope) value;
            Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
            // Width 300 px, progress 0.5 and density 2 give 150 - 14 = 136 px.
            $this$graphicsLayer.setTranslationX((adapters.SizeAdapter.width(adapters.GraphicsLayerScopeAdapter.size($this$graphicsLayer)) * $progress) - ($this$graphicsLayer.getDensity() * 7));
            return Unit.INSTANCE;
        }
        DrawScope $this$Canvas = (DrawScope) value;
        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
        // All three shapes share this y, 13 dp from the top.
        float y = adapters.DrawScopeMembersAdapter.toPx($this$Canvas, 13);
        long dividerColor = ThemeColors.getDividerColor();
        long $this$toPx$iv$iv$iv = OffsetKt.Offset(0.0f, y);
        long j$iv = $this$toPx$iv$iv$iv;
        long $this$toPx$iv$iv$iv2 = OffsetKt.Offset(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$Canvas)), y);
        float p0$iv3 = 4;
        // The track is drawn first so the accent line and knob painted after it cover it; both
        // lines use a 4 dp stroke.
        adapters.DrawScopeMembersAdapter.drawLine($this$Canvas, dividerColor, j$iv, $this$toPx$iv$iv$iv2, adapters.DrawScopeMembersAdapter.toPx($this$Canvas, p0$iv3), 0, 1.0f, null, 3);
        long j$iv2 = ThemeColors.getAccentColor();
        long $this$toPx$iv$iv$iv3 = OffsetKt.Offset(0.0f, y);
        float p0$iv32 = p0$iv3;
        long j$iv3 = $this$toPx$iv$iv$iv3;
        long $this$toPx$iv$iv$iv4 = OffsetKt.Offset(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$Canvas)) * $progress, y);
        adapters.DrawScopeMembersAdapter.drawLine($this$Canvas, j$iv2, j$iv3, $this$toPx$iv$iv$iv4, adapters.DrawScopeMembersAdapter.toPx($this$Canvas, p0$iv32), 0, 1.0f, null, 3);
        // Knob radius is 6 dp, centred on the progress point.
        adapters.DrawScopeDrawAdapter.drawCircle($this$Canvas, adapters.ColorAdapter.White, adapters.DrawScopeMembersAdapter.toPx($this$Canvas, 6), OffsetKt.Offset(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$Canvas)) * $progress, y), null, 120);
        return Unit.INSTANCE;
    }
}
