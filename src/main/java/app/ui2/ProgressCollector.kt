/*
 * Turns a press and drag into 0..1 horizontal fractions: collect waits for the first down, then
 * reports each moved pressed pointer until any pointer lifts, and reportProgress scales by the
 * area width.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged

class ProgressCollector(private val onProgress: (Float) -> Unit) {
    // Follows one press until any pointer is lifted, reporting each horizontal position.
    suspend fun AwaitPointerEventScope.collect() {
        // The initial down is reported at once so a tap alone sets a value.
        val down = awaitFirstDown()
        reportProgress(this, onProgress, down.position.x)

        while (true) {
            val event = awaitPointerEvent()
            var released = false
            for (source in event.changes) {
                // A lifted pointer ends the gesture only after the rest of this event's changes
                // are handled, so other pointers' moves in the same event still report.
                if (!source.pressed) {
                    released = true
                    continue
                }
                if (source.positionChanged()) {
                    reportProgress(this, onProgress, source.position.x)
                }
            }
            if (released) {
                break
            }
        }
    }

    companion object {
        // Converts an x coordinate into a 0..1 fraction of the area's width.
        @JvmStatic
        fun reportProgress(
            scope: AwaitPointerEventScope,
            onProgress: (Float) -> Unit,
            x: Float
        ) {
            val width = scope.size.width
            // A zero width is skipped to avoid dividing by zero; for width 300, x = 150 gives 0.5
            // and x = -20 clamps to 0.
            if (width > 0) {
                onProgress((x / width).coerceIn(0f, 1f))
            }
        }
    }
}
