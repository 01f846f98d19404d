/*
 * Draw callback for a receiver-style ContentDrawScope lambda. It paints the node's own content,
 * then strokes a soft blurred outline around the full drawing area. That outline has square top
 * corners and rounded bottom corners. Corner radius and stroke width are given in
 * density-independent units and converted to pixels on every draw. The outline is clipped to its
 * own shape, so only the inner half of the stroke and its blur show. A new Paint and Path are
 * built on each call.
 */
package app.ui2;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BlurredBorderDrawer implements Function1 {
   public final float cornerRadius;
   public final float strokeWidth;
   public final long color;

   public BlurredBorderDrawer(float cornerRadius, float strokeWidth, long color) {
      this.cornerRadius = cornerRadius;
      this.strokeWidth = strokeWidth;
      this.color = color;
   }

   @Override
   public final Object invoke(Object receiver) {
      ContentDrawScope scope = (ContentDrawScope)receiver;
      Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
      // Draw the original content first, then the blurred border on top
      scope.drawContent();
      Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas());
      // Converts to pixels. For example, cornerRadius 12 at density 2.5 gives 30 px.
      float radius = this.cornerRadius * scope.getDensity();
      float width = this.strokeWidth * scope.getDensity();
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(width);
      paint.setColor(adapters.ColorKtAdapter.toArgb(this.color));
      // The blur radius equals the stroke width in pixels, so wider borders also spread more
      // softly.
      BlurMaskFilter blur = new BlurMaskFilter(width, BlurMaskFilter.Blur.NORMAL);
      paint.setMaskFilter(blur);
      RectF bounds = new RectF(0.0F, 0.0F, adapters.SizeAdapter.width(adapters.SizeAdapter.sizeOf(scope)), adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(scope)));
      // Only the bottom corners are rounded
      float[] radii = new float[]{0.0F, 0.0F, 0.0F, 0.0F, radius, radius, radius, radius};
      Path path = new Path();
      path.addRoundRect(bounds, radii, Path.Direction.CW);
      int saveCount = canvas.save();
      // Clipping to the same path cuts away the half of the stroke and blur that falls outside the
      // bounds.
      canvas.clipPath(path);
      canvas.drawPath(path, paint);
      // Restoring to the saved count removes the clip, so later drawing on this canvas is not
      // limited to the path.
      canvas.restoreToCount(saveCount);
      return Unit.INSTANCE;
   }
}
