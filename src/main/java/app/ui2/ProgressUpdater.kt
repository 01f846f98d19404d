/*
 * Turns a horizontal drag into an integer between 21 and steps, reported on the press and on every
 * move, by mapping x over the element width linearly onto that range.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.roundToInt

internal class ProgressUpdater(private val steps: Int, private val listener: (Int) -> Unit) {

    companion object {
        fun updateProgress(index: Float, steps: Int, notify: (Int) -> Unit, scope: PointerInputScope) {
            val total = scope.size.width.toFloat()
            // A zero width, such as before layout, reports nothing.
            if (total <= 0f) return
            val ratio = (index / total).coerceIn(0f, 1f)
            // With steps 100 and width 400, x = 200 gives 0.5 * 79 + 21 = 60.5, which rounds to
            // 61.
            val mapped = (ratio * (steps - 21) + 21).roundToInt()
            val clamped = mapped.coerceIn(21, steps)
            notify(clamped)
        }
    }

    suspend operator fun invoke(receiver: PointerInputScope) {
        // The press point and every horizontal move report the position under the finger.
        receiver.detectHorizontalDragGestures(
            onDragStart = { updateProgress(it.x, steps, listener, receiver) },
            onHorizontalDrag = { change, _ -> updateProgress(change.position.x, steps, listener, receiver) },
        )
    }
}
