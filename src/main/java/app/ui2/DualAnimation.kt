/*
 * Animates from the values held in two states toward a target, writes the results back and clears
 * a busy flag at the end.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

class DualAnimation(
    private val firstAnimator: Animatable<Float, AnimationVector1D>,
    private val secondAnimator: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val firstValueState: MutableState<Float>,
    private val secondValueState: MutableState<Float>,
    private val animatingState: MutableState<Boolean>
) {
    suspend fun run() {
        // Both animators first snap to the stored values so motion starts where the state left
        // off; animateTo suspends until the first reaches targetValue, and only then are values
        // copied back and animatingState set false.
        firstAnimator.snapTo(firstValueState.value)
        secondAnimator.snapTo(secondValueState.value)
        firstAnimator.animateTo(targetValue, animationSpec)
        firstValueState.value = firstAnimator.value
        secondValueState.value = secondAnimator.value
        animatingState.value = false
    }
}
