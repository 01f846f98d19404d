/*
 * Hides the element three seconds later, but only if it is visible and enabled when run starts.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class HideAfterDelay(
    private val visibleFlag: MutableState<Boolean>,
    private val enabledFlag: MutableState<Boolean>,
) {
    suspend fun run() {
        if (visibleFlag.value && enabledFlag.value) {
            delay(3000)
            visibleFlag.value = false
        }
    }
}
