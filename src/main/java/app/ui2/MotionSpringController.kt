/*
 * Keeps an element's drag offset and axis stretch as Compose float states. applyOffsets turns a
 * drag vector into capped offsets and scales, and animateValue springs one value toward a target
 * while a child coroutine forwards each frame to a callback.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class MotionSpringController(kind: StyleKind) {

    /**
     * Chosen by enum position, with ordinals 0 to 3 mapped: extent caps the offset before scale,
     * retention is the share of the drag kept, and wobble sets the stretch.
     */
    val spec: SpringSpec = when (kind.ordinal) {
        0 -> SpringSpec(extent = 18f, retention = 0.55f, wobble = 0.06f)
        1 -> SpringSpec(extent = 14f, retention = 0.50f, wobble = 0.04f)
        2 -> SpringSpec(extent = 10f, retention = 0.45f, wobble = 0.00f)
        3 -> SpringSpec(extent = 8f, retention = 0.50f, wobble = 0.00f)
        else -> throw NoWhenBranchMatchedException()
    }

    val offsetX = mutableFloatStateOf(0f)
    val offsetY = mutableFloatStateOf(0f)
    val scaleX = mutableFloatStateOf(1f)
    val scaleY = mutableFloatStateOf(1f)
    var scale: Float = 1.0f

    fun applyOffsets(x: Float, y: Float, distance: Float) {
        // Moves shorter than 12 times scale leave the previous values unchanged.
        if (distance < 12f * scale) return

        val cap = spec.extent * scale
        val retention = spec.retention
        // With the first spec at scale 1, x = 40 gives 40 * 0.55 = 22, which is capped to 18.
        val cx = (x * retention).coerceIn(-cap, cap)
        val cy = (y * retention).coerceIn(-cap, cap)

        val wobble = spec.wobble
        val ax = abs(x)
        val ay = abs(y)
        // The dominant axis grows by wobble and the other shrinks by half of it, so 1.06 against
        // 0.97; equal axes both grow.
        val sx = if (ax >= ay) 1f + wobble else 1f - wobble * 0.5f
        val sy = if (ay >= ax) 1f + wobble else 1f - wobble * 0.5f

        offsetX.floatValue = cx
        offsetY.floatValue = cy
        scaleX.floatValue = sx
        scaleY.floatValue = sy
    }

    companion object {
        suspend fun animateValue(
            controller: MotionSpringController,
            scope: CoroutineScope,
            from: Float,
            to: Float,
            onUpdate: (Float) -> Unit,
        ) {
            if (!(from != to)) return
            val animatable = Animatable(from)
            val spec = spring<Float>(dampingRatio = 0.38f, stiffness = 320f)
            val collector = ScrollableCollector(animatable, onUpdate)
            // A child coroutine forwards each animated value to onUpdate, and the final
            // onUpdate(to) makes sure the target itself is written.
            scope.launch { collector.invoke(this) }
            animatable.animateTo(to, spec)
            onUpdate(to)
        }
    }
}
