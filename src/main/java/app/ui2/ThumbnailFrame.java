package app.ui2;

import android.graphics.Bitmap;

/**
 * Two behaviours share this class and are chosen by kind. The first constructor sets kind 0 and
 * stores a K.c0_2 as source; the second sets kind 1 and stores a Bitmap. j casts source according
 * to kind, so the two must always agree.
 */
public final class ThumbnailFrame implements K1.c_2 {
    public final int kind;
    public final float targetWidth;
    public final float targetHeight;
    public final K.c0_2 sizeState;
    public final Object source;

    public ThumbnailFrame(float outTargetWidth, float outTargetHeight, K.c0_2 outSizeState, K.c0_2 outSource) {
        kind = 0;
        this.targetWidth = outTargetWidth;
        this.targetHeight = outTargetHeight;
        this.sizeState = outSizeState;
        this.source = outSource;
    }

    public ThumbnailFrame(float outTargetWidth, float outTargetHeight, Bitmap outSource, K.c0_2 outSizeState) {
        kind = 1;
        this.targetWidth = outTargetWidth;
        this.targetHeight = outTargetHeight;
        this.source = outSource;
        this.sizeState = outSizeState;
    }

    @Override
    public final Object j(Object value) {
        switch (this.kind) {
            case 0: {
                // The packed value holds width in the high 32 bits and height in the low 32 bits.
                // The raw measured size goes into sizeState before fitting.
                long it = ((P0.j_2) value).a;
                P0.j_2 measuredSize = new P0.j_2(it);
                this.sizeState.setValue(measuredSize);
                long it2 = ((P0.j_2) value).a;
                int w = (int) (it2 >> 32);
                int h = (int) (4294967295L & it2);
                // This finds the largest box with the target aspect ratio that fits inside the
                // measured size. For example, measured 1000x500 with target 16x9 gives scales 62.5
                // and about 55.6; the smaller wins, giving 888x500. Both target dimensions must be
                // nonzero, since a zero makes the scale infinite or NaN.
                float widthScale = w / this.targetWidth;
                float heightScale = h / this.targetHeight;
                float scale = Math.min(widthScale, heightScale);
                // The int casts truncate, so the fitted box can be a pixel short of the exact
                // ratio.
                int fittedWidth = (int) (this.targetWidth * scale);
                int fittedHeight = (int) (this.targetHeight * scale);
                long fittedSize = a.a_2.c(fittedWidth, fittedHeight);
                P0.j_2 fittedValue = new P0.j_2(fittedSize);
                ((K.c0_2) this.source).setValue(fittedValue);
                return y1.m_2.a;
            }
            default: {
                f0.d_2 $this$Canvas = (f0.d_2) value;
                L1.i_2.e($this$Canvas, "$this$Canvas");
                // The same fit is done against the canvas, then the result is centred. For
                // example, a 400x300 canvas with target 16x9 gives scale 25, preview 400x225, and
                // offsets 0 and 37 after truncation.
                float widthScale = c0.f_2.d($this$Canvas.i()) / this.targetWidth;
                float heightScale = c0.f_2.b($this$Canvas.i()) / this.targetHeight;
                float scale = Math.min(widthScale, heightScale);
                float targetPreviewWidth = this.targetWidth * scale;
                float targetPreviewHeight = this.targetHeight * scale;
                float previewOffsetX = (c0.f_2.d($this$Canvas.i()) - targetPreviewWidth) / 2.0f;
                float previewOffsetY = (c0.f_2.b($this$Canvas.i()) - targetPreviewHeight) / 2.0f;
                long previewOffset = N1.a_2.c((int) previewOffsetX, (int) previewOffsetY);
                long previewSize = a.a_2.c((int) targetPreviewWidth, (int) targetPreviewHeight);
                // The bitmap is drawn first so the shading, frame and marks paint over it.
                C.j_2.n($this$Canvas, new d0.g_2((Bitmap) this.source), 0L, 0L, previewOffset, previewSize, 0.0f, null, 0, 998);
                // Dim the area outside the selection rectangle
                long shadeColor = d0.q_2.c(1711276032);
                // In this kind, sizeState holds a value whose b and d serve as the top and bottom
                // edges and whose a_3 and c serve as left and right. The top and bottom bands span
                // the full canvas width, while the left and right bands start at the top edge, so
                // no two bands overlap.
                long topShadeStart = l2.l_2.c(0.0f, 0.0f);
                long topShadeSize = a.a_2.f(c0.f_2.d($this$Canvas.i()), m0.d_2.s(((c0.d_2) this.sizeState.getValue()).b, 0.0f));
                C.j_2.s($this$Canvas, shadeColor, topShadeStart, topShadeSize, null, 120);
                long bottomShadeStart = l2.l_2.c(0.0f, ((c0.d_2) this.sizeState.getValue()).d);
                long bottomShadeSize = a.a_2.f(c0.f_2.d($this$Canvas.i()), m0.d_2.s(c0.f_2.b($this$Canvas.i()) - ((c0.d_2) this.sizeState.getValue()).d, 0.0f));
                C.j_2.s($this$Canvas, shadeColor, bottomShadeStart, bottomShadeSize, null, 120);
                long leftShadeStart = l2.l_2.c(0.0f, ((c0.d_2) this.sizeState.getValue()).b);
                long leftShadeSize = a.a_2.f(m0.d_2.s(((c0.d_2) this.sizeState.getValue()).a_3, 0.0f), ((c0.d_2) this.sizeState.getValue()).b());
                C.j_2.s($this$Canvas, shadeColor, leftShadeStart, leftShadeSize, null, 120);
                long rightShadeStart = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).c, ((c0.d_2) this.sizeState.getValue()).b);
                long rightShadeSize = a.a_2.f(m0.d_2.s(c0.f_2.d($this$Canvas.i()) - ((c0.d_2) this.sizeState.getValue()).c, 0.0f), ((c0.d_2) this.sizeState.getValue()).b());
                C.j_2.s($this$Canvas, shadeColor, rightShadeStart, rightShadeSize, null, 120);
                long frameColor = d0.q_2.d(4284524026L);
                long frameStart = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).a_3, ((c0.d_2) this.sizeState.getValue()).b);
                long frameSize = a.a_2.f(((c0.d_2) this.sizeState.getValue()).c(), ((c0.d_2) this.sizeState.getValue()).b());
                f0.g_2 frameStroke = new f0.g_2(2.0f, 0.0f, 0, 0, 30);
                C.j_2.s($this$Canvas, frameColor, frameStart, frameSize, frameStroke, 104);
                // Corner marks of the selection rectangle
                long cornerColor = d0.v_2.c;
                // Each corner gets two 16-unit strokes that run from the corner along its two
                // edges toward the inside. The sign of 16 flips on the right and bottom edges.
                long start1 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).a_3, ((c0.d_2) this.sizeState.getValue()).b);
                long end1 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).a_3 + 16.0f, ((c0.d_2) this.sizeState.getValue()).b);
                $this$Canvas.p(cornerColor, start1, end1, 3.0f, 0, 1.0f, null, 3);
                long start2 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).a_3, ((c0.d_2) this.sizeState.getValue()).b);
                long end2 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).a_3, ((c0.d_2) this.sizeState.getValue()).b + 16.0f);
                $this$Canvas.p(cornerColor, start2, end2, 3.0f, 0, 1.0f, null, 3);
                long start3 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).c, ((c0.d_2) this.sizeState.getValue()).b);
                long end3 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).c - 16.0f, ((c0.d_2) this.sizeState.getValue()).b);
                $this$Canvas.p(cornerColor, start3, end3, 3.0f, 0, 1.0f, null, 3);
                long start4 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).c, ((c0.d_2) this.sizeState.getValue()).b);
                long end4 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).c, ((c0.d_2) this.sizeState.getValue()).b + 16.0f);
                $this$Canvas.p(cornerColor, start4, end4, 3.0f, 0, 1.0f, null, 3);
                long start5 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).a_3, ((c0.d_2) this.sizeState.getValue()).d);
                long end5 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).a_3 + 16.0f, ((c0.d_2) this.sizeState.getValue()).d);
                $this$Canvas.p(cornerColor, start5, end5, 3.0f, 0, 1.0f, null, 3);
                long start6 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).a_3, ((c0.d_2) this.sizeState.getValue()).d);
                long end6 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).a_3, ((c0.d_2) this.sizeState.getValue()).d - 16.0f);
                $this$Canvas.p(cornerColor, start6, end6, 3.0f, 0, 1.0f, null, 3);
                long start7 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).c, ((c0.d_2) this.sizeState.getValue()).d);
                long end7 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).c - 16.0f, ((c0.d_2) this.sizeState.getValue()).d);
                $this$Canvas.p(cornerColor, start7, end7, 3.0f, 0, 1.0f, null, 3);
                long start8 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).c, ((c0.d_2) this.sizeState.getValue()).d);
                long end8 = l2.l_2.c(((c0.d_2) this.sizeState.getValue()).c, ((c0.d_2) this.sizeState.getValue()).d - 16.0f);
                $this$Canvas.p(cornerColor, start8, end8, 3.0f, 0, 1.0f, null, 3);
                return y1.m_2.a;
            }
        }
    }
}
