package app.ui2;

import android.graphics.Bitmap;

import app.dortavo.ui.LayoutMath;
import app.util.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Crops source to a box given in display units and passes the new bitmap to callback. The callback
 * is never invoked if scaling or cropping fails.
 */
public final class AvatarCropAction implements Function0 {
    public final float width;
    public final float height;
    public final float offsetX;
    public final float offsetY;
    public final Bitmap source;
    public final Function1 callback;
    public final K.c0_2 sizeState;
    public final K.c0_2 offsetState;

    public AvatarCropAction(float imgW, float imgH, float boxLeft, float boxTop, Bitmap src, Function1 cb, K.c0_2 sizeState, K.c0_2 offsetSt) {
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
        K.S0_2 ms = this.sizeState;
        // packed size: width in the high 32 bits, height in the low 32 bits
        int displayW = (int) (((P0.j_2) ms.getValue()).a >> 32);
        K.S0_2 ms2 = this.sizeState;
        int displayH = (int) (((P0.j_2) ms2.getValue()).a & 0xffffffffL);
        float imgW = this.width;
        float imgH = this.height;
        float scale = 0.0f;
        // Fit scale is the smaller of the two display-to-image ratios. A 1000x800 display over a
        // 2000x1000 image gives min(0.5, 0.8) = 0.5. It stays 0 when any size is not positive, and
        // then nothing is cropped.
        if (displayW > 0 && displayH > 0) {
            if (imgW > 0.0f) {
                if (imgH > 0.0f) {
                    scale = Math.min(((float) displayW) / imgW, ((float) displayH) / imgH);
                }
            }
        }
        if (scale > 0.0f) {
            K.S0_2 ms3 = this.offsetState;
            // Converts display units to bitmap pixels by removing the box offset and dividing by
            // scale. With a value of 150, offsetX 50 and scale 0.5, that gives 200. The result is
            // clamped so the crop starts inside the bitmap.
            float targetLeft = LayoutMath.coerceIn((((c0.d_2) ms3.getValue()).a_3 - this.offsetX) / scale, 0.0f, imgW - 1);
            float targetTop = LayoutMath.coerceIn((((c0.d_2) ms3.getValue()).b - this.offsetY) / scale, 0.0f, imgH - 1);
            float sqLeft = ((c0.d_2) ms3.getValue()).c() / scale;
            // Width and height are kept at least 1 and never run past the bitmap's remaining
            // extent from the clamped start.
            float sqW = LayoutMath.coerceIn(sqLeft, 1.0f, LayoutMath.coerceAtLeast(imgW - targetLeft, 1.0f));
            float sqH = LayoutMath.coerceIn(((c0.d_2) ms3.getValue()).b() / scale, 1.0f, LayoutMath.coerceAtLeast(imgH - targetTop, 1.0f));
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
