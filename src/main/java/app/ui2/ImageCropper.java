package app.ui2;

import android.graphics.Bitmap;

/**
 * Cuts the visible part of source and hands the new bitmap to onCropped. It does nothing while
 * either measured side is zero or negative.
 */
public final class ImageCropper implements K1.a_2 {
    public final float targetWidth;
    public final float targetHeight;
    public final K1.c_2 onCropped;
    public final Bitmap source;
    public final K.c0_2 sizeState;
    public final K.c0_2 scaleState;
    public final K.c0_2 offsetState;

    public ImageCropper(float targetWidth, float targetHeight, K1.c_2 onCropped, Bitmap source, K.c0_2 sizeState,
            K.c0_2 scaleState, K.c0_2 offsetState) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.onCropped = onCropped;
        this.source = source;
        this.sizeState = sizeState;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object c() {
        K.S0_2 sizeState = this.sizeState;
        // Packed size: width in the high 32 bits, height in the low 32 bits
        float drawWidth = (int) (((P0.j_2) sizeState.getValue()).a >> 32);
        float drawHeight = (int) (((P0.j_2) sizeState.getValue()).a & 0xffffffffL);
        if (!(drawWidth <= 0.0F) && !(drawHeight <= 0.0F)) {
            K.S0_2 scaleState = this.scaleState;
            float currentScale = ((Number) scaleState.getValue()).floatValue();
            float targetWidth = this.targetWidth;
            float targetHeight = this.targetHeight;
            float scale;
            // A non-positive stored scale falls back to the larger ratio. For example, draw
            // 1000x500 against target 200x200 gives max(5, 2.5) = 5.
            if (currentScale <= 0.0F) {
                scale = Math.max(drawWidth / targetWidth, drawHeight / targetHeight);
            } else {
                scale = ((Number) scaleState.getValue()).floatValue();
            }
            float visibleWidth = targetWidth * scale;
            float visibleHeight = targetHeight * scale;
            // Rounded and raised to at least 1 on each side. With the example above, width 1000 /
            // 5 = 200 and height 500 / 5 = 100.
            int cropWidth = N1.a_2.D(drawWidth / scale);
            int cropHeight = 1;
            if (cropWidth < 1) {
                cropWidth = 1;
            }
            int roundedHeight = N1.a_2.D(drawHeight / scale);
            if (roundedHeight >= 1) {
                cropHeight = roundedHeight;
            }
            // The upper bounds for left and top are the target size minus the crop size, floored
            // at 0.
            int rangeX = (int) (targetWidth - cropWidth);
            int maxX = rangeX < 0 ? 0 : rangeX;
            int rangeY = (int) (targetHeight - cropHeight);
            int maxY = rangeY < 0 ? 0 : rangeY;
            // The centre difference minus the pan offset, divided by scale, gives the left edge.
            // With visible width equal to draw width and zero offset, left is 0.
            float centerX = visibleWidth / 2.0F - drawWidth / 2.0F;
            K.S0_2 offsetState = this.offsetState;
            int left = m0.d_2.x(N1.a_2.D((centerX - c0.c_2.f(((c0.c_2) offsetState.getValue()).a_3)) / scale), 0, maxX);
            int top = m0.d_2.x(N1.a_2.D((visibleHeight / 2.0F - drawHeight / 2.0F
                    - c0.c_2.g(((c0.c_2) offsetState.getValue()).a_3)) / scale), 0, maxY);
            Bitmap bitmap = Bitmap.createBitmap(source, left, top, cropWidth, cropHeight);
            L1.i_2.d(bitmap, "createBitmap(...)");
            this.onCropped.j(bitmap);
        }
        return y1.m_2.a;
    }
}
