/*
 * Holds the settings of one shadow or layer: offsets, blur, spread, alpha, scale, rotation, size,
 * visibility, clipping, a colour and an animation flag.
 */
package app.ui2;

import androidx.compose.ui.graphics.Color;

public final class ShadowConfig {
    /**
     * offsetX, offsetY, blurRadius, spread, scale and rotation can be changed after construction;
     * the remaining fields are fixed.
     */
    public float offsetX;
    public float offsetY;
    public float blurRadius;
    public float spread;
    public final float alpha;
    public float scale;
    public float rotation;
    public final float width;
    public final float height;
    public final boolean visible;
    public final boolean clipped;
    public final Color shape;
    public final boolean animated;

    public ShadowConfig(float offsetX, float offsetY, float blurRadius, float spread, float alpha, float scale, float rotation, float width, float height, boolean visible, boolean clipped, Color shape, boolean animated, int mask) {
        // Bits 10-12 of mask select the defaults for clipped, shape and animated.
        boolean clippedValue = (mask & 1024) != 0 ? false : clipped;
        // Example: mask 3072 (1024 + 2048) forces clipped to false and shape to null but keeps the
        // given animated flag; a mask of 0 keeps all three arguments. No other mask bit changes
        // any field.
        Color shapeValue = (mask & 2048) != 0 ? null : shape;
        boolean animatedValue = (mask & 4096) != 0 ? false : animated;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.blurRadius = blurRadius;
        this.spread = spread;
        this.alpha = alpha;
        this.scale = scale;
        this.rotation = rotation;
        this.width = width;
        this.height = height;
        this.visible = visible;
        this.clipped = clippedValue;
        this.shape = shapeValue;
        this.animated = animatedValue;
    }

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final float getHeight() {
        return this.height;
    }
}
