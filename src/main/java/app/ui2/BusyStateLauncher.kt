package app.ui2

import androidx.compose.runtime.MutableState
import app.util.AppHelpers

internal class BusyStateLauncher(private val busy: MutableState<Boolean>) {

    suspend operator fun invoke(receiver: ProgressEmitter) {
        // Each call builds a fresh toggler that shares the same busy state.
        AppHelpers.runInScope(receiver, BusyStateToggler(busy)::invoke)
    }
}
