/*
 * Draws a bitmap on a canvas, scaled and shifted by shared zoom and offset state. Each draw reads
 * the scale state, falling back to the fixed zoom when that state is not positive. It sizes the
 * image as the half extents times that scale, and centers it at the canvas middle plus the current
 * offset. The whole bitmap is the source and is stretched into the computed rectangle, so the
 * scale and offset states written elsewhere decide what appears.
 */
package app.ui2;

import android.graphics.Bitmap;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;
import kotlin.math.MathKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CanvasBitmapDrawer implements Function1<DrawScope, Unit> {
    public final ImageBitmap $bitmapHolder;
    public final float $canvasH;
    public final float $canvasW;
    public final float $halfHeight;
    public final float $halfWidth;
    public final MutableState<Offset> $offsetState$delegate;
    public final MutableState<Float> $scaleState$delegate;
    public final float $zoom;

    public CanvasBitmapDrawer(float f, float f2, float f3, float f4, float f5, ImageBitmap bitmapHolder, MutableState<Float> mutableState, MutableState<Offset> mutableState2) {
        this.$zoom = f;
        this.$halfWidth = f2;
        this.$halfHeight = f3;
        this.$canvasW = f4;
        this.$canvasH = f5;
        this.$bitmapHolder = bitmapHolder;
        this.$scaleState$delegate = mutableState;
        this.$offsetState$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float defaultZoom = this.$zoom;
        // A scale of zero or below means no zoom has been set yet, so the fixed zoom is used. Both
        // states are read on every draw, so a change to either one shows on the next draw.
        float scale = this.$scaleState$delegate.getValue().floatValue() <= 0.0f ? defaultZoom : this.$scaleState$delegate.getValue().floatValue();
        float w = this.$halfWidth * scale;
        float h = this.$halfHeight * scale;
        // The left edge centers the scaled image on the canvas and then shifts it by the pan
        // offset. For example, canvas width 1000, half width 400 and scale 2 give w 800 and, with
        // zero offset, left 100.
        float left = (this.$canvasW / 2.0f) + adapters.OffsetAdapter.x(adapters.OffsetAdapter.unbox(this.$offsetState$delegate.getValue())) + (-w) / 2.0f;
        float top = (this.$canvasH / 2.0f) + adapters.OffsetAdapter.y(adapters.OffsetAdapter.unbox(this.$offsetState$delegate.getValue())) + (-h) / 2.0f;
        ImageBitmap bitmapHolder = this.$bitmapHolder;
        Bitmap bmp = AndroidImageBitmap_androidKt.asAndroidBitmap(bitmapHolder);
        // The source rectangle is the full bitmap starting at its origin. The destination position
        // and size are rounded to whole pixels, so fractional offsets snap to the nearest pixel.
        adapters.DrawScopeDrawAdapter.drawImage(drawScope, bitmapHolder, 0L, IntSizeKt.IntSize(bmp.getWidth(), bmp.getHeight()), IntOffsetKt.IntOffset(MathKt.roundToInt(left), MathKt.roundToInt(top)), IntSizeKt.IntSize(MathKt.roundToInt(w), MathKt.roundToInt(h)), 0.0f, null, 0, 992);
        return Unit.INSTANCE;
    }
}
