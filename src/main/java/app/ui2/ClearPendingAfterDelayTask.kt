/*
 * If a message is pending, waits 3500 ms, then clears whatever value the state holds by then.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun clearPendingAfterDelay(pending: MutableState<Pair<String, Int>?>) {
    if (pending.value != null) {
        delay(3500)
        pending.value = null
    }
}
