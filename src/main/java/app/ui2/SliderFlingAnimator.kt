package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.WeakHashMap

// The most recent fling for each flag state; only that fling clears the flag.
private val latestFling = WeakHashMap<MutableState<Any?>, Any>()

/**
 * Handles one gesture on the slider thumb. If the total movement never
 * exceeds the threshold, the gesture counts as a tap; otherwise the thumb
 * follows the pointer and, on release, is animated to the nearest edge
 * (or stays where it is when it is in the middle area).
 */
internal suspend fun AwaitPointerEventScope.sliderFlingAnimator(
    maxDistance: Float,
    thumbSize: Float,
    trackLength: Float,
    trackHeight: Float,
    onSettled: () -> Unit,
    scope: CoroutineScope,
    offsetState: MutableState<Any?>,
    secondaryOffsetState: MutableState<Any?>,
    flagState: MutableState<Any?>,
    springSpecX: Animatable<Float, AnimationVector1D>,
    springSpecY: Animatable<Float, AnimationVector1D>,
) {
    // Sums |dx| + |dy| over every pressed pointer. For example, moves of (3, -4) and then (2, 0)
    // add up to 9.
    var moved = 0f
    // Total movement above which the gesture is treated as a drag
    // instead of a tap.
    val slowTapThreshold = maxDistance
    // This starts as a tap and flips to a drag at most once. It never flips back within a gesture.
    var isSlowFling = true
    awaitFirstDown()
    // awaitFirstDown has already taken the down event, so movement is counted only from later
    // events.
    var layout = awaitPointerEvent()
    while (true) {
        var finished = false
        for (item in layout.changes) {
            // A released pointer ends the loop, but the other changes in the same event are still
            // processed first.
            if (!item.pressed) {
                finished = true
                continue
            }
            if (item.positionChanged()) {
                val dx =
                    item.position.x -
                        item.previousPosition.x
                val dy =
                    item.position.y -
                        item.previousPosition.y
                moved += Math.abs(dx) + Math.abs(dy)
                // Once the threshold is exceeded the gesture stays a drag
                if (moved > slowTapThreshold) isSlowFling = false
                if (!isSlowFling) {
                    // Movement up to the threshold is never applied. With thumbSize 40 and
                    // trackLength 300, the offset stays within [-20, 280].
                    offsetState.value =
                        ((offsetState.value as Number).toFloat() + dx)
                            .coerceIn(-thumbSize / 2f, trackLength - thumbSize / 2f)
                    secondaryOffsetState.value =
                        ((secondaryOffsetState.value as Number).toFloat() + dy)
                            .coerceIn(0f, trackHeight - thumbSize)
                }
            }
        }
        if (finished) break
        layout = awaitPointerEvent()
    }
    if (isSlowFling) {
        // No drag – treat the gesture as a tap
        onSettled()
        return
    }
    // Drag – animate to the nearest edge or keep the current position
    val spec =
        spring<Float>(
            dampingRatio = 0.38f,
            stiffness = 400f,
        )
    val target =
        when {
            // With trackLength 300 and thumbSize 40, an offset below 84 snaps to -20 and one above
            // 176 snaps to 280. Offsets in between stay where they are.
            (offsetState.value as Number).toFloat() < trackLength * 0.28f -> -thumbSize / 2f
            (offsetState.value as Number).toFloat() > trackLength * 0.72f - thumbSize -> trackLength - thumbSize / 2f
            else -> (offsetState.value as Number).toFloat()
        }
    flagState.value = true
    val flingToken = Any()
    latestFling[flagState] = flingToken
    // This is launched in the given scope, so the handler returns and the next gesture can start
    // while the spring is still running.
    scope.launch {
        try {
            // Waits for both springs, so the flag is cleared only after both finish or are
            // cancelled.
            springSpecX.snapTo((offsetState.value as Number).toFloat())
            springSpecY.snapTo((secondaryOffsetState.value as Number).toFloat())
            coroutineScope {
                launch {
                    springSpecX.animateTo(target, spec) {
                        offsetState.value = value
                    }
                }
                launch {
                    springSpecY.animateTo(0f, spec) {
                        secondaryOffsetState.value = value
                    }
                }
            }
        } finally {
            if (latestFling[flagState] === flingToken) {
                latestFling.remove(flagState)
                flagState.value = false
            }
        }
    }
}
