/*
 * Attaches the slider's gesture handling by passing each pointer gesture, with unchanged
 * arguments, to sliderFlingAnimator.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

private suspend fun PointerInputScope.sliderFlingStarter(
    maxDistance: Float,
    thumbSize: Float,
    trackLength: Float,
    trackHeight: Float,
    onSettled: () -> Unit,
    sliderScope: CoroutineScope,
    offsetState: MutableState<Any?>,
    secondaryOffsetState: MutableState<Any?>,
    flagState: MutableState<Any?>,
    springSpecX: Animatable<Float, AnimationVector1D>,
    springSpecY: Animatable<Float, AnimationVector1D>,
) {
    // The block restarts for every new gesture, so each tap or drag gets a fresh call with its own
    // movement total.
    awaitEachGesture {
        // sliderScope is where the fling animation is launched, so the animation can keep running
        // after this gesture ends.
        sliderFlingAnimator(
            maxDistance,
            thumbSize,
            trackLength,
            trackHeight,
            onSettled,
            sliderScope,
            offsetState,
            secondaryOffsetState,
            flagState,
            springSpecX,
            springSpecY,
        )
    }
}
