/*
 * Handles one press on a spring-animated target. It claims a shared owner slot, shrinks the target
 * to 0.97, and once the pointer has moved past 12 dp fires one short vibration, after which each
 * event feeds the accumulated drag into the target's offsets. When the press ends or is cancelled,
 * the slot is released if still held and a reset job is launched on the supplied scope.
 */
package app.ui2

import android.content.Context
import android.os.Build
import android.os.Vibrator
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import gesture.SharedActiveFlag
import haptics.VibrationPatterns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VibrateOnScrollJob(
    private val appVisible: Boolean,
    private val vibrateOnScroll: MotionSpringController,
    private val density: Density,
    private val scope: CoroutineScope
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        awaitFirstDown(requireUnconsumed = false)
        // The down is awaited even when not visible, so this call consumes the press and returns
        // with no side effects.
        if (!appVisible) return
        // Only one target may follow a press at a time
        val gate = SharedActiveFlag.distribute
        // An empty slot is taken; an occupied one counts only if it already holds this same
        // target, so a second element pressed meanwhile is ignored.
        val claimed = if (gate == null) {
            SharedActiveFlag.distribute = vibrateOnScroll
            true
        } else {
            gate == vibrateOnScroll
        }
        if (!claimed) {
            // A press that loses the slot is still waited out, so the next call starts from a
            // fresh down.
            waitForUpOrCancellation(PointerEventPass.Main)
            return
        }
        vibrateOnScroll.scale = this@VibrateOnScrollJob.density.density
        vibrateOnScroll.scaleX.floatValue = 0.97f
        vibrateOnScroll.scaleY.floatValue = 0.97f
        try {
            var drag = Offset.Zero
            var vibrated = false
            while (true) {
                val change = awaitPointerEvent().changes.firstOrNull()
                // Ends the loop on lift or when an event carries no changes; the finally block
                // then runs.
                if (change == null || !change.pressed) break
                drag += change.positionChange()
                if (!vibrated) {
                    // Recomputed per event. At density 3, 12 dp is 36 px, so the buzz fires once
                    // summed movement exceeds 36 px in distance.
                    val threshold = with(density) { 12.dp.toPx() }
                    if (drag.getDistance() > threshold) {
                        app.AppContextHolder.context?.let { ctx ->
                            runCatching {
                                val vibrator = ctx.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                                if (vibrator?.hasVibrator() == true) {
                                    // API 31 and later use the shared pattern; older versions use
                                    // an 8 ms one-shot.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        vibrator.vibrate(VibrationPatterns.pattern())
                                    } else {
                                        @Suppress("DEPRECATION")
                                        vibrator.vibrate(8L)
                                    }
                                }
                            }
                        }
                        // This is set even when no context or vibrator exists, so offsets still
                        // follow the drag and the vibration attempt is not repeated.
                        vibrated = true
                    }
                }
                if (vibrated) {
                    vibrateOnScroll.applyOffsets(drag.x, drag.y, drag.getDistance())
                }
            }
        } finally {
            // The identity check keeps a slot owned by another target from being cleared.
            if (SharedActiveFlag.distribute === vibrateOnScroll) {
                SharedActiveFlag.distribute = null
            }
            // The reset is launched on the outer scope, so it can run after this pointer coroutine
            // ends or is cancelled.
            scope.launch {
                ResetTargetJob(vibrateOnScroll)(this)
            }
        }
    }
}
