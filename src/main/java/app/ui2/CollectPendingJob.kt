/*
 * Loops until the calling coroutine is cancelled, passing a PreferenceUpdater built on the target
 * state to each frame callback.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

class CollectPendingJob(
    private val target: MutableState<Long>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            withFrameNanos(PreferenceUpdater(target, 14))
        }
    }
}
