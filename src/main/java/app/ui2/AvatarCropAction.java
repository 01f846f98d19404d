/*
 * Crops the source bitmap to a rectangle chosen on screen and hands the crop to the callback.
 * invoke reads the displayed image size from sizeState and derives a fit scale. It then maps the
 * Rect in offsetState back into bitmap pixels by subtracting the box offset and dividing by that
 * scale. Each coordinate is clamped to the bitmap before Bitmap.createBitmap runs, and a failed
 * crop is logged without calling the callback.
 */
package app.ui2;

import android.graphics.Bitmap;

import app.log.Logger;
import androidx.compose.ui.geometry.Rect;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.CopyOnWriteArrayList;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class AvatarCropAction implements Function0 {
    public final float width;
    public final float height;
    public final float offsetX;
    public final float offsetY;
    public final Bitmap source;
    public final Function1 callback;
    public final MutableState sizeState;
    public final MutableState offsetState;

    public AvatarCropAction(float imgW, float imgH, float boxLeft, float boxTop, Bitmap src, Function1 cb, MutableState sizeState, MutableState offsetSt) {
        this.width = imgW;
        this.height = imgH;
        this.offsetX = boxLeft;
        this.offsetY = boxTop;
        this.source = src;
        this.callback = cb;
        this.sizeState = sizeState;
        this.offsetState = offsetSt;
    }

    @Override
    public final Object invoke() {
        Bitmap src = this.source;
        State ms = this.sizeState;
        // packed size: width in the high 32 bits, height in the low 32 bits
        int displayW = (int) (adapters.IntSizeAdapter.unbox(ms.getValue()) >> 32);
        State ms2 = this.sizeState;
        int displayH = (int) (adapters.IntSizeAdapter.unbox(ms2.getValue()) & 0xffffffffL);
        float imgW = this.width;
        float imgH = this.height;
        float scale = 0.0f;
        // scale stays 0 when either display side or either image side is not positive, and the
        // crop is then skipped, so nothing divides by zero.
        if (displayW > 0 && displayH > 0) {
            if (imgW > 0.0f) {
                if (imgH > 0.0f) {
                    // The smaller ratio is the fit scale; with a 400x300 display and an 800x400
                    // image, min(0.5, 0.75) gives 0.5.
                    scale = Math.min(((float) displayW) / imgW, ((float) displayH) / imgH);
                }
            }
        }
        if (scale > 0.0f) {
            State ms3 = this.offsetState;
            // A Rect left of 120 with offsetX 20 at scale 0.5 maps to pixel 200, then is clamped
            // to 0..imgW-1 so the crop starts inside the bitmap.
            float targetLeft = RangesKt.coerceIn((((Rect) ms3.getValue()).getLeft() - this.offsetX) / scale, 0.0f, imgW - 1);
            float targetTop = RangesKt.coerceIn((((Rect) ms3.getValue()).getTop() - this.offsetY) / scale, 0.0f, imgH - 1);
            float sqLeft = ((Rect) ms3.getValue()).getWidth() / scale;
            // Width ends up between 1 and the pixels remaining right of targetLeft; coerceAtLeast
            // keeps that upper bound at 1 or more, because coerceIn throws when its minimum
            // exceeds its maximum.
            float sqW = RangesKt.coerceIn(sqLeft, 1.0f, RangesKt.coerceAtLeast(imgW - targetLeft, 1.0f));
            float sqH = RangesKt.coerceIn(((Rect) ms3.getValue()).getHeight() / scale, 1.0f, RangesKt.coerceAtLeast(imgH - targetTop, 1.0f));
            Bitmap result = null;
            try {
                result = Bitmap.createBitmap(src, (int) targetLeft, (int) targetTop, (int) sqW, (int) sqH);
            } catch (Throwable t) {
                CopyOnWriteArrayList entries = Logger.entries;
                Logger.log("Avatar", "裁剪失败：" + t.getClass().getSimpleName());
            }
            if (result != null) {
                this.callback.invoke(result);
            }
        }
        return Unit.INSTANCE;
    }
}
