/*
 * Turns one pointer gesture into levels from 0 to 1. The first down and each later move report x
 * as a fraction of the pointer area's width, and the loop ends after any event that contains a
 * released change.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged

class LevelCollector(
    private val meter: (Float) -> Unit,
) {
    suspend fun AwaitPointerEventScope.run() {
        val scope = this
        applyLevel(scope, meter, awaitFirstDown().position.x)
        while (true) {
            var shouldStop = false
            for (item in awaitPointerEvent().changes) {
                if (!item.pressed) {
                    shouldStop = true
                    continue
                }
                if (item.positionChanged()) {
                    applyLevel(scope, meter, item.position.x)
                }
            }
            if (shouldStop) break
        }
    }

    private fun applyLevel(scope: AwaitPointerEventScope, meter: (Float) -> Unit, value: Float) {
        val targetSize = scope.size.width
        // With zero width the division would be meaningless, so no level is sent.
        if (targetSize <= 0) return
        meter((value / targetSize).coerceIn(0f, 1f))
    }
}
