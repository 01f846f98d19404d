package app.ui2;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draw-with-content lambda. It draws a blurred stroke in this.color over the content, along an
 * outline whose bottom corners are rounded.
 */
public final class BlurredBorderDrawer implements K1.c_2 {
   public final float cornerRadius;
   public final float strokeWidth;
   public final long color;

   public BlurredBorderDrawer(float cornerRadius, float strokeWidth, long color) {
      this.cornerRadius = cornerRadius;
      this.strokeWidth = strokeWidth;
      this.color = color;
   }

   @Override
   public final Object j(Object receiver) {
      u0.C_2 scope = (u0.C_2)receiver;
      L1.i_2.e(scope, "$this$drawWithContent");
      // Draw the original content first, then the blurred border on top
      scope.a();
      f0.b_2 drawContext = scope.d;
      Canvas canvas = d0.d_2.a(drawContext.e.j());
      float radius = scope.N(this.cornerRadius);
      float width = scope.N(this.strokeWidth);
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(width);
      paint.setColor(d0.q_2.K(this.color));
      // The blur radius equals the stroke width, so a wider stroke also blurs over a wider area.
      BlurMaskFilter blur = new BlurMaskFilter(width, BlurMaskFilter.Blur.NORMAL);
      paint.setMaskFilter(blur);
      RectF bounds = new RectF(0.0F, 0.0F, c0.f_2.d(drawContext.e.p()), c0.f_2.b(drawContext.e.p()));
      // Only the bottom corners are rounded
      float[] radii = new float[]{0.0F, 0.0F, 0.0F, 0.0F, radius, radius, radius, radius};
      Path path = new Path();
      path.addRoundRect(bounds, radii, Path.Direction.CW);
      int saveCount = canvas.save();
      // Clipping to the same path keeps only the inner half of the stroke and its blur. Restoring
      // the save count removes the clip before anything else draws.
      canvas.clipPath(path);
      canvas.drawPath(path, paint);
      canvas.restoreToCount(saveCount);
      return y1.m_2.a;
   }
}
