/*
 * Sets the busy flag to true, then suspends the caller for 50 milliseconds before returning.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedFlagSetter(private val busy: MutableState<Boolean>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        busy.value = true
        delay(50)
    }
}
