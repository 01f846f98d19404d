/*
 * Fits a target aspect ratio into measured space for an image preview with a selection rectangle,
 * in one of two roles chosen by kind. Both roles use the same scale rule: the smaller of the two
 * measured-to-target ratios. As a size callback it stores the measured size in sizeState and
 * writes into the source state the largest size with the target's proportions that fits inside it.
 * As a draw callback it paints the bitmap fitted and centred, shades everything outside the
 * rectangle held in sizeState, then outlines that rectangle and marks its corners.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import android.graphics.Bitmap;

/**
 * Two behaviours share this class and are chosen by kind. The first constructor sets kind 0 and
 * stores a MutableState as source; the second sets kind 1 and stores a Bitmap. invoke casts source according
 * to kind, so the two must always agree.
 */
public final class ThumbnailFrame implements Function1 {
    /**
     * 0 selects the size-callback branch and every other value takes the drawing branch; only 0
     * and 1 are ever set.
     */
    public final int kind;
    /**
     * targetWidth and targetHeight matter only as a ratio: both branches divide measured sizes by
     * them and multiply them back by the smaller quotient.
     */
    public final float targetWidth;
    public final float targetHeight;
    /**
     * Written with the measured IntSize in kind 0; kind 1 only reads it.
     */
    public final MutableState sizeState;
    public final Object source;

    /**
     * The constructors differ in the type of the third argument, MutableState here and Bitmap in
     * the other, which picks both the overload and the kind. The positions of the states also
     * differ between the two.
     */
    public ThumbnailFrame(float outTargetWidth, float outTargetHeight, MutableState outSizeState, MutableState outSource) {
        kind = 0;
        this.targetWidth = outTargetWidth;
        this.targetHeight = outTargetHeight;
        this.sizeState = outSizeState;
        this.source = outSource;
    }

    public ThumbnailFrame(float outTargetWidth, float outTargetHeight, Bitmap outSource, MutableState outSizeState) {
        kind = 1;
        this.targetWidth = outTargetWidth;
        this.targetHeight = outTargetHeight;
        this.source = outSource;
        this.sizeState = outSizeState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // value is a packed IntSize. It is boxed again and stored unchanged in sizeState
                // before any fitting.
                long it = adapters.IntSizeAdapter.unbox(value);
                Object measuredSize = adapters.IntSizeAdapter.box(it);
                this.sizeState.setValue(measuredSize);
                long it2 = adapters.IntSizeAdapter.unbox(value);
                // IntSize packs the width in the upper 32 bits and the height in the lower 32, so
                // the shift and the mask split them apart.
                int w = (int) (it2 >> 32);
                int h = (int) (4294967295L & it2);
                float widthScale = w / this.targetWidth;
                float heightScale = h / this.targetHeight;
                // The smaller ratio keeps the fitted box inside both dimensions. A measured 1000
                // by 800 with a 16 by 9 target gives ratios 62.5 and about 88.9, so the fitted
                // size is 1000 by 562 after truncation.
                float scale = Math.min(widthScale, heightScale);
                int fittedWidth = (int) (this.targetWidth * scale);
                int fittedHeight = (int) (this.targetHeight * scale);
                long fittedSize = IntSizeKt.IntSize(fittedWidth, fittedHeight);
                // The fitted size is boxed and written into the state passed as source, not into
                // sizeState.
                Object fittedValue = adapters.IntSizeAdapter.box(fittedSize);
                ((MutableState) this.source).setValue(fittedValue);
                return Unit.INSTANCE;
            }
            default: {
                // In this branch value must be a canvas DrawScope; a null value fails the check
                // below.
                DrawScope $this$Canvas = (DrawScope) value;
                Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                float widthScale = adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$Canvas)) / this.targetWidth;
                float heightScale = adapters.SizeAdapter.height(adapters.DrawScopeMembersAdapter.size($this$Canvas)) / this.targetHeight;
                // This uses the same fitting rule as kind 0 and then centres the image. On a 400
                // by 300 canvas with a 1920 by 1080 target, the scale is about 0.208, the preview
                // is 400 by 225 and the offsets are 0 and 37.5.
                float scale = Math.min(widthScale, heightScale);
                float targetPreviewWidth = this.targetWidth * scale;
                float targetPreviewHeight = this.targetHeight * scale;
                float previewOffsetX = (adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$Canvas)) - targetPreviewWidth) / 2.0f;
                float previewOffsetY = (adapters.SizeAdapter.height(adapters.DrawScopeMembersAdapter.size($this$Canvas)) - targetPreviewHeight) / 2.0f;
                // Offset and size are truncated to whole pixels because drawImage takes an integer
                // destination rectangle.
                long previewOffset = IntOffsetKt.IntOffset((int) previewOffsetX, (int) previewOffsetY);
                long previewSize = IntSizeKt.IntSize((int) targetPreviewWidth, (int) targetPreviewHeight);
                // The bitmap is drawn first so the shading and the frame painted afterwards lie on
                // top of it.
                adapters.DrawScopeDrawAdapter.drawImage($this$Canvas, AndroidImageBitmap_androidKt.asImageBitmap((Bitmap) this.source), 0L, 0L, previewOffset, previewSize, 0.0f, null, 0, 998);
                // Dim the area outside the selection rectangle
                long shadeColor = ColorKt.Color(1711276032);
                // In this kind, sizeState holds a Rect whose top and bottom serve as the top and bottom
                // edges and whose left and right serve as left and right. The top and bottom bands span
                // the full canvas width, while the left and right bands start at the top edge, so
                // no two bands overlap.
                long topShadeStart = OffsetKt.Offset(0.0f, 0.0f);
                // coerceAtLeast keeps band sizes non-negative when the rectangle reaches past a
                // canvas edge; a top of -5 gives a top band of height 0.
                long topShadeSize = androidx.compose.ui.geometry.SizeKt.Size(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$Canvas)), RangesKt.coerceAtLeast(((Rect) this.sizeState.getValue()).getTop(), 0.0f));
                adapters.DrawScopeDrawAdapter.drawRect($this$Canvas, shadeColor, topShadeStart, topShadeSize, null, 120);
                long bottomShadeStart = OffsetKt.Offset(0.0f, ((Rect) this.sizeState.getValue()).getBottom());
                // The bottom band starts at the rectangle's bottom and takes the remaining canvas
                // height, so a bottom of 250 on a 300-high canvas gives 50.
                long bottomShadeSize = androidx.compose.ui.geometry.SizeKt.Size(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$Canvas)), RangesKt.coerceAtLeast(adapters.SizeAdapter.height(adapters.DrawScopeMembersAdapter.size($this$Canvas)) - ((Rect) this.sizeState.getValue()).getBottom(), 0.0f));
                adapters.DrawScopeDrawAdapter.drawRect($this$Canvas, shadeColor, bottomShadeStart, bottomShadeSize, null, 120);
                long leftShadeStart = OffsetKt.Offset(0.0f, ((Rect) this.sizeState.getValue()).getTop());
                // The side bands use the rectangle's own height, so together with the top and
                // bottom bands they enclose it on all four sides.
                long leftShadeSize = androidx.compose.ui.geometry.SizeKt.Size(RangesKt.coerceAtLeast(((Rect) this.sizeState.getValue()).getLeft(), 0.0f), ((Rect) this.sizeState.getValue()).getHeight());
                adapters.DrawScopeDrawAdapter.drawRect($this$Canvas, shadeColor, leftShadeStart, leftShadeSize, null, 120);
                // The right band starts at the rectangle's right edge and spans the rest of the
                // canvas width.
                long rightShadeStart = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getRight(), ((Rect) this.sizeState.getValue()).getTop());
                long rightShadeSize = androidx.compose.ui.geometry.SizeKt.Size(RangesKt.coerceAtLeast(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$Canvas)) - ((Rect) this.sizeState.getValue()).getRight(), 0.0f), ((Rect) this.sizeState.getValue()).getHeight());
                adapters.DrawScopeDrawAdapter.drawRect($this$Canvas, shadeColor, rightShadeStart, rightShadeSize, null, 120);
                // The outline is stroked along the rectangle's edges after the shading, so it is
                // not dimmed.
                long frameColor = ColorKt.Color(4284524026L);
                long frameStart = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getLeft(), ((Rect) this.sizeState.getValue()).getTop());
                long frameSize = androidx.compose.ui.geometry.SizeKt.Size(((Rect) this.sizeState.getValue()).getWidth(), ((Rect) this.sizeState.getValue()).getHeight());
                Stroke frameStroke = adapters.StrokeAdapter.stroke(2.0f, 0.0f, 0, 0, 30);
                adapters.DrawScopeDrawAdapter.drawRect($this$Canvas, frameColor, frameStart, frameSize, frameStroke, 104);
                // Corner marks of the selection rectangle
                long cornerColor = adapters.ColorAdapter.White;
                // Each corner gets two strokes 16 long, one along each of its edges and pointing
                // inward, for eight lines in all.
                long start1 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getLeft(), ((Rect) this.sizeState.getValue()).getTop());
                long end1 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getLeft() + 16.0f, ((Rect) this.sizeState.getValue()).getTop());
                adapters.DrawScopeMembersAdapter.drawLine($this$Canvas, cornerColor, start1, end1, 3.0f, 0, 1.0f, null, 3);
                long start2 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getLeft(), ((Rect) this.sizeState.getValue()).getTop());
                long end2 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getLeft(), ((Rect) this.sizeState.getValue()).getTop() + 16.0f);
                adapters.DrawScopeMembersAdapter.drawLine($this$Canvas, cornerColor, start2, end2, 3.0f, 0, 1.0f, null, 3);
                long start3 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getRight(), ((Rect) this.sizeState.getValue()).getTop());
                long end3 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getRight() - 16.0f, ((Rect) this.sizeState.getValue()).getTop());
                adapters.DrawScopeMembersAdapter.drawLine($this$Canvas, cornerColor, start3, end3, 3.0f, 0, 1.0f, null, 3);
                long start4 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getRight(), ((Rect) this.sizeState.getValue()).getTop());
                long end4 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getRight(), ((Rect) this.sizeState.getValue()).getTop() + 16.0f);
                adapters.DrawScopeMembersAdapter.drawLine($this$Canvas, cornerColor, start4, end4, 3.0f, 0, 1.0f, null, 3);
                // The bottom corners mirror the top ones, with their vertical strokes running
                // upward by 16.
                long start5 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getLeft(), ((Rect) this.sizeState.getValue()).getBottom());
                long end5 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getLeft() + 16.0f, ((Rect) this.sizeState.getValue()).getBottom());
                adapters.DrawScopeMembersAdapter.drawLine($this$Canvas, cornerColor, start5, end5, 3.0f, 0, 1.0f, null, 3);
                long start6 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getLeft(), ((Rect) this.sizeState.getValue()).getBottom());
                long end6 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getLeft(), ((Rect) this.sizeState.getValue()).getBottom() - 16.0f);
                adapters.DrawScopeMembersAdapter.drawLine($this$Canvas, cornerColor, start6, end6, 3.0f, 0, 1.0f, null, 3);
                long start7 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getRight(), ((Rect) this.sizeState.getValue()).getBottom());
                long end7 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getRight() - 16.0f, ((Rect) this.sizeState.getValue()).getBottom());
                adapters.DrawScopeMembersAdapter.drawLine($this$Canvas, cornerColor, start7, end7, 3.0f, 0, 1.0f, null, 3);
                long start8 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getRight(), ((Rect) this.sizeState.getValue()).getBottom());
                long end8 = OffsetKt.Offset(((Rect) this.sizeState.getValue()).getRight(), ((Rect) this.sizeState.getValue()).getBottom() - 16.0f);
                adapters.DrawScopeMembersAdapter.drawLine($this$Canvas, cornerColor, start8, end8, 3.0f, 0, 1.0f, null, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
