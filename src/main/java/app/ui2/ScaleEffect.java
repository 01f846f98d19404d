/*
 * Coroutine body that resets the cropper's zoom and pan once the preview has a real size. It
 * writes the same scaleState and offsetState that ImageCropper reads, so a positive scale stored
 * here takes the place of ImageCropper's own fit ratio. The body never suspends, so invoke runs it
 * to the end before returning.
 */
package app.ui2;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


public final class ScaleEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float viewWidth;
    public final float cropW;
    public final float cropH;
    public final float imageHeight;
    public final MutableState sizeState;
    public final MutableState scaleState;
    public final MutableState offsetState;

    public ScaleEffect(float viewWidth, float cropW, float cropH, float imageHeight, MutableState sizeState,
            MutableState scaleState, MutableState offsetState, Continuation completion) {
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
    public final Continuation create(Object o, Continuation completion) {
        MutableState scaleState = this.scaleState;
        MutableState offsetState = this.offsetState;
        return new ScaleEffect(viewWidth, cropW, cropH, imageHeight, sizeState, scaleState, offsetState, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        // Each run works on a fresh instance that create binds to the given continuation, carrying
        // the same captured values.
        ScaleEffect effect = (ScaleEffect) create(scope, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the resume value holds a failure.
        ResultKt.throwOnFailure(o);
        State sizeState = this.sizeState;
        // Reset zoom and offset once the view has a measured size
        if ((int) (adapters.IntSizeAdapter.unbox(sizeState.getValue()) >> 32) > 0
                && (int) (adapters.IntSizeAdapter.unbox(sizeState.getValue()) & 0xffffffffL) > 0) {
            // The zoom is the larger of the two ratios: viewWidth 1080, cropW 540, cropH 800 and
            // imageHeight 1600 give max(2.0, 0.5) = 2.0. A zero divisor yields Infinity or NaN,
            // and that value is stored unchanged.
            Float scale = Math.max(viewWidth / cropW, cropH / imageHeight);
            scaleState.setValue(scale);
            Object offset = adapters.OffsetAdapter.box(0L);
            offsetState.setValue(offset);
        }
        return Unit.INSTANCE;
    }
}
