/*
 * Reports a horizontal drag as an integer from 0 to steps, on the press and on every move, by
 * dividing x by the element width, clamping, scaling and truncating.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class StepProgressUpdater(private val steps: Int, private val listener: (Int) -> Unit) {

    companion object {
        fun updateProgress(index: Float, steps: Int, notify: (Int) -> Unit, scope: PointerInputScope) {
            val total = scope.size.width.toFloat()
            // With steps 10 and width 400, x = 399 gives 9.975, which truncates to 9; only the far
            // edge reaches 10.
            if (total > 0f) notify((index / total).coerceIn(0f, 1f).times(steps).toInt())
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
