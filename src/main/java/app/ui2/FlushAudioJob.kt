/*
 * Installs a tap detector that, on each tap, runs an InvertedBooleanCallback built from the engine
 * callback and the enabled flag passed in at construction.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class FlushAudioJob(
    private val engine: (Boolean) -> Unit,
    private val enabled: Boolean
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        @Suppress("UNCHECKED_CAST")
        scope.detectTapGestures(onTap = InvertedBooleanCallback(engine, enabled) as (Offset) -> Unit)
    }
}
