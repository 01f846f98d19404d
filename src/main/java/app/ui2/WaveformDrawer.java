/*
 * Draws a response-curve preview on a Canvas: a 4 by 4 grid, a frame, a faint diagonal from
 * bottom-left to top-right, and the curve produced by settings.applyCurve over inputs 1 to 127.
 * Input maps left to right across the width and output bottom to top across the height, so an
 * unchanged value would lie on the diagonal.
 */
package app.ui2;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.Stroke;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.ranges.RangesKt;

import android.graphics.Path;
import app.audio.VoiceSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class WaveformDrawer implements Function1 {
    public final long gridColor;
    public final long frameColor;
    public final VoiceSettings settings;
    public final long curveColor;

    public WaveformDrawer(long gridColor, long frameColor, VoiceSettings voiceSettings, long curveColor) {
        this.gridColor = gridColor;
        this.frameColor = frameColor;
        this.settings = voiceSettings;
        this.curveColor = curveColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope canvas = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
        float f = adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size(canvas));
        float f2 = adapters.SizeAdapter.height(adapters.DrawScopeMembersAdapter.size(canvas));
        // Grid lines at quarters of width and height
        for (int i = 1; i < 4; i++) {
            float f3 = i;
            float f4 = (f3 * f) / 4.0f;
            adapters.DrawScopeMembersAdapter.drawLine(canvas, this.gridColor, OffsetKt.Offset(f4, 0.0f), OffsetKt.Offset(f4, f2), 1.0f, 0, 1.0f, null, 3);
            float f5 = (f3 * f2) / 4.0f;
            adapters.DrawScopeMembersAdapter.drawLine(canvas, this.gridColor, OffsetKt.Offset(0.0f, f5), OffsetKt.Offset(f, f5), 1.0f, 0, 1.0f, null, 3);
        }
        long size = androidx.compose.ui.geometry.SizeKt.Size(f, f2);
        Stroke strokeStyle = adapters.StrokeAdapter.stroke(1.0f, 0.0f, 0, 0, 30);
        adapters.DrawScopeDrawAdapter.drawRect(canvas, this.frameColor, 0L, size, strokeStyle, 106);
        adapters.DrawScopeMembersAdapter.drawLine(canvas, adapters.ColorCopyAdapter.withAlpha(adapters.ColorAdapter.White, 0.18f), OffsetKt.Offset(0.0f, f2), OffsetKt.Offset(f, 0.0f), 1.5f, 0, 1.0f, null, 3);
        AndroidPath curve = (AndroidPath) AndroidPath_androidKt.Path();
        int i2 = 0;
        // Sample the curve at 255 points over the input range 1..127
        while (true) {
            // i2 runs 0..254, so D is 1 at i2 0, 64 at i2 127 and 127 at i2 254. Neighbouring
            // samples often round to the same input (i2 1 still gives 1), repeating points on the
            // path.
            int D = MathKt.roundToInt(1.0f + ((i2 * 126.0f) / 254));
            int x = RangesKt.coerceIn(D, 1, 127);
            int b = this.settings.applyCurve(x);
            float f6 = ((x - 1) / 126.0f) * f;
            // Y is flipped so output 1 sits at the bottom and 127 at the top; output 64 lands at
            // f2 / 2. The applyCurve result is not clamped, so values outside 1..127 plot beyond
            // the canvas.
            float f7 = f2 - (((b - 1) / 126.0f) * f2);
            Path path = curve.getInternalPath();
            if (i2 == 0) {
                path.moveTo(f6, f7);
            } else {
                path.lineTo(f6, f7);
            }
            // The path is stroked once, after the last sample, and the method returns from inside
            // the loop.
            if (i2 == 254) {
                adapters.DrawScopeMembersAdapter.drawPath(canvas, curve, this.curveColor, 1.0f, adapters.StrokeAdapter.stroke(3.0f, 0.0f, 1, 1, 18), null, 3);
                return Unit.INSTANCE;
            }
            i2++;
        }
    }
}
