/*
 * Runs a new LevelCollector for each gesture on the given pointer scope, so every press-and-drag
 * reports levels to meter.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class LevelSubscriber(
    private val meter: (Float) -> Unit,
) {
    suspend fun run(currentItem: PointerInputScope) {
        currentItem.awaitEachGesture {
            val collector = LevelCollector(meter)
            with(collector) { run() }
        }
    }
}
