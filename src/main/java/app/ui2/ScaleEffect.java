package app.ui2;

import app.dortavo.ui.SoundPanels;

/**
 * Coroutine that resets zoom and pan after the view has a positive measured size.
 */
public final class ScaleEffect extends E1.j_2 implements K1.e_2 {
    public final float viewWidth;
    public final float cropW;
    public final float cropH;
    public final float imageHeight;
    public final K.c0_2 sizeState;
    public final K.c0_2 scaleState;
    public final K.c0_2 offsetState;

    public ScaleEffect(float viewWidth, float cropW, float cropH, float imageHeight, K.c0_2 sizeState,
            K.c0_2 scaleState, K.c0_2 offsetState, C1.d_2 completion) {
        super(2, completion);
        this.viewWidth = viewWidth;
        this.cropW = cropW;
        this.cropH = cropH;
        this.imageHeight = imageHeight;
        this.sizeState = sizeState;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }

    @Override
    public final C1.d_2 b(C1.d_2 completion, Object o) {
        K.c0_2 scaleState = this.scaleState;
        K.c0_2 offsetState = this.offsetState;
        return new ScaleEffect(viewWidth, cropW, cropH, imageHeight, sizeState, scaleState, offsetState, completion);
    }

    @Override
    public final Object i(Object o, Object o1) {
        U1.w_2 scope = (U1.w_2) o;
        ScaleEffect effect = (ScaleEffect) b((C1.d_2) o1, scope);
        y1.m_2 unit = y1.m_2.a;
        effect.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object o) {
        SoundPanels.throwIfFailed(o);
        K.S0_2 sizeState = this.sizeState;
        // Reset zoom and offset once the view has a measured size
        if ((int) (((P0.j_2) sizeState.getValue()).a >> 32) > 0
                && (int) (((P0.j_2) sizeState.getValue()).a & 0xffffffffL) > 0) {
            // Example: viewWidth 400, cropW 200, cropH 300, imageHeight 600 gives max(2.0, 0.5) =
            // 2.0.
            Float scale = Math.max(viewWidth / cropW, cropH / imageHeight);
            scaleState.setValue(scale);
            c0.c_2 offset = new c0.c_2(0L);
            offsetState.setValue(offset);
        }
        return y1.m_2.a;
    }
}
