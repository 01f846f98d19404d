/*
 * Installs a ProgressCollector on a pointer input scope; awaitEachGesture reruns collect for every
 * new gesture, reusing one collector and callback.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class ProgressLauncher(private val onProgress: (Float) -> Unit) {
    suspend fun launch(scope: PointerInputScope) {
        val collector = ProgressCollector(onProgress)
        scope.awaitEachGesture {
            with(collector) { collect() }
        }
    }
}
