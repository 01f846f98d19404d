/*
 * Snaps the animator to 0.35 and then animates it to 1 with rampSpec, so each run replays the
 * whole ramp.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class VolumeRamp(
    private val animator: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        animator.snapTo(0.35f)
        animator.animateTo(1f, rampSpec())
    }
}
