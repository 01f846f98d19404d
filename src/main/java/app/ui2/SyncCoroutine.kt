package app.ui2

import androidx.compose.runtime.MutableState
import app.api.AuthSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads the session from the server. The caller sets busyState to true before launching; it is
 * cleared when the reload ends, whether it succeeded or not.
 */
class SyncCoroutine(
    private val busyState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) { AuthSession.fetchSession() }
        } finally {
            busyState.value = false
        }
    }
}
