/*
 * Runs a fresh BusyStateToggler for each gesture on the pointer input, so the shared busy flag
 * follows whether a finger is pressed.
 */
package app.ui2

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.awaitEachGesture

internal class BusyStateLauncher(private val busy: MutableState<Boolean>) {

    suspend operator fun invoke(receiver: PointerInputScope) {
        receiver.awaitEachGesture { with(BusyStateToggler(busy)) { invoke() } }
    }
}
