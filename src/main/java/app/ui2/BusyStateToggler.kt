package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import app.midi.player.TimerHelper

internal class BusyStateToggler(private val busy: MutableState<Boolean>) {

    suspend operator fun invoke(scope: ProgressScope) {
        TimerHelper.awaitDrawScope(scope)
        // The finally resets the flag even when the run throws or is cancelled.
        busy.value = true
        try {
            TimerHelper.runOn(scope, PointerEventPass.Main)
        } finally {
            busy.value = false
        }
    }
}
