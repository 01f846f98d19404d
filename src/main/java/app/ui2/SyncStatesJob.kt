/*
 * Installs a tap detector with only a double-tap handler. It routes each double tap through a
 * GlassSettingsHandler built from the selected-section and session-epoch states, and other tap
 * kinds get no callback.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class SyncStatesJob(
    private val selectedSection: MutableState<Int>,
    private val sessionEpoch: MutableState<Int>
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onDoubleTap = @Suppress("UNCHECKED_CAST") (GlassSettingsHandler(selectedSection, sessionEpoch, 2) as (Offset) -> Unit)
        )
    }
}
