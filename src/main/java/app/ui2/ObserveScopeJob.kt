/*
 * Installs a tap detector whose onTap is a CanvasAndListRenderer built with 2 and the supplied
 * callback, invoked for each tap.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ObserveScopeJob(
    private val onTap: () -> Unit
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = CanvasAndListRenderer(2, onTap) as (Offset) -> Unit)
    }
}
