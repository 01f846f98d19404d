/*
 * Cuts a rectangle out of a bitmap so that it matches what the user sees in a zoomed, panned
 * preview, then hands the result to onCropped. The preview's measured size, zoom and pan come from
 * three shared Compose states. invoke should run after those states are written, for example by
 * ScaleEffect. While no size has been measured, it does nothing.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import android.graphics.Bitmap;

public final class ImageCropper implements Function0 {
    public final float targetWidth;
    public final float targetHeight;
    public final Function1 onCropped;
    public final Bitmap source;
    public final MutableState sizeState;
    public final MutableState scaleState;
    public final MutableState offsetState;

    public ImageCropper(float targetWidth, float targetHeight, Function1 onCropped, Bitmap source, MutableState sizeState,
            MutableState scaleState, MutableState offsetState) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.onCropped = onCropped;
        this.source = source;
        this.sizeState = sizeState;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke() {
        State sizeState = this.sizeState;
        // Packed size: width in the high 32 bits, height in the low 32 bits
        float drawWidth = (int) (adapters.IntSizeAdapter.unbox(sizeState.getValue()) >> 32);
        float drawHeight = (int) (adapters.IntSizeAdapter.unbox(sizeState.getValue()) & 0xffffffffL);
        // If either side of the preview is 0 or less, no crop is made and onCropped is never
        // called.
        if (!(drawWidth <= 0.0F) && !(drawHeight <= 0.0F)) {
            State scaleState = this.scaleState;
            float currentScale = ((Number) scaleState.getValue()).floatValue();
            float targetWidth = this.targetWidth;
            float targetHeight = this.targetHeight;
            float scale;
            // A stored scale of 0 or less means no zoom is set, so the larger fit ratio is used.
            // For example, a 1000x500 preview over a 2000x2000 target gives max(0.5, 0.25) = 0.5.
            if (currentScale <= 0.0F) {
                scale = Math.max(drawWidth / targetWidth, drawHeight / targetHeight);
            } else {
                scale = ((Number) scaleState.getValue()).floatValue();
            }
            float visibleWidth = targetWidth * scale;
            float visibleHeight = targetHeight * scale;
            // The preview size is mapped back through the scale, with a floor of 1 pixel. At scale
            // 0.5, a 1000x500 preview becomes a 2000x1000 crop.
            int cropWidth = MathKt.roundToInt(drawWidth / scale);
            int cropHeight = 1;
            if (cropWidth < 1) {
                cropWidth = 1;
            }
            int roundedHeight = MathKt.roundToInt(drawHeight / scale);
            if (roundedHeight >= 1) {
                cropHeight = roundedHeight;
            }
            // The largest allowed origin keeps the crop inside the target: 2000 - 2000 gives maxX
            // 0, and 2000 - 1000 gives maxY 1000.
            int rangeX = (int) (targetWidth - cropWidth);
            int maxX = rangeX < 0 ? 0 : rangeX;
            int rangeY = (int) (targetHeight - cropHeight);
            int maxY = rangeY < 0 ? 0 : rangeY;
            float centerX = visibleWidth / 2.0F - drawWidth / 2.0F;
            State offsetState = this.offsetState;
            // The origin is the centering gap minus the pan offset, divided by scale and clamped.
            // With zero offset, the example gives left 0 and top (500 - 250) / 0.5 = 500.
            int left = RangesKt.coerceIn(MathKt.roundToInt((centerX - adapters.OffsetAdapter.x(adapters.OffsetAdapter.unbox(offsetState.getValue()))) / scale), 0, maxX);
            int top = RangesKt.coerceIn(MathKt.roundToInt((visibleHeight / 2.0F - drawHeight / 2.0F
                    - adapters.OffsetAdapter.y(adapters.OffsetAdapter.unbox(offsetState.getValue()))) / scale), 0, maxY);
            Bitmap bitmap = Bitmap.createBitmap(source, left, top, cropWidth, cropHeight);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            this.onCropped.invoke(bitmap);
        }
        return Unit.INSTANCE;
    }
}
