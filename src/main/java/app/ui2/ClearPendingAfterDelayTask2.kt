/*
 * The same timed clear for a pending DmMsg: after 3500 ms the state is set to null, whatever it
 * holds then.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.api.DmMsg
import kotlinx.coroutines.delay

internal suspend fun clearPendingAfterDelay(pendingState: MutableState<DmMsg?>) {
    if (pendingState.value != null) {
        delay(3500)
        pendingState.value = null
    }
}
