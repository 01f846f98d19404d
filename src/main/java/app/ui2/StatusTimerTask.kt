/*
 * Listens for taps on the pointer scope; a long press calls a SettingsUpdater built from the state
 * and 24.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun statusTimerTask(
    scope: PointerInputScope,
    state: MutableState<Any?>,
) {
    scope.detectTapGestures(onLongPress = SettingsUpdater(state, 24) as (androidx.compose.ui.geometry.Offset) -> Unit)
}
