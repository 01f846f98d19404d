/*
 * Turns horizontal drags into integer steps from 0 to size, reporting one on drag start and one on
 * every drag movement.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Maps a horizontal position to a step in 0..size relative to the input area's width.
internal fun reportProgress(progress: Float, size: Int, onProgress: (Int) -> Unit, e: PointerInputScope) {
    e.size.width.takeIf { length -> length > 0 }?.let { length ->
        val ratio = (progress / length).coerceIn(0.0f, 1.0f)
        // For example, with a width of 200, x = 150 and size = 10, the ratio is 0.75, so 7.5
        // truncates to 7. A zero width reports nothing.
        onProgress((ratio * size).toInt().coerceIn(0, size))
    }
}

internal suspend fun ProgressJob(
    scope: PointerInputScope,
    onProgress: (Int) -> Unit,
    size: Int,
) {
    scope.detectHorizontalDragGestures(
        onDragStart = { reportProgress(it.x, size, onProgress, scope) },
        onHorizontalDrag = { change, _ -> reportProgress(change.position.x, size, onProgress, scope) },
    )
}
