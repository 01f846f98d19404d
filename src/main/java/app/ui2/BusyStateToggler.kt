/*
 * Keeps the busy flag true while one pointer is down, setting it on the first press and clearing
 * it once that press lifts or is cancelled.
 */
package app.ui2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation

internal class BusyStateToggler(private val busy: MutableState<Boolean>) {

    suspend operator fun AwaitPointerEventScope.invoke() {
        awaitFirstDown()
        busy.value = true
        try {
            waitForUpOrCancellation(PointerEventPass.Main)
        } finally {
            busy.value = false
        }
    }
}
