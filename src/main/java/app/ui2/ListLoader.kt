/*
 * Searches users by songKey on the IO dispatcher and publishes the list, keeping loadingFlag
 * raised while the search runs.
 */
package app.ui2

import app.api.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

class ListLoader(
    private val songKey: String,
    private val loadingFlag: MutableState<Boolean>,
    private val targetState: MutableState<List<Any?>>,
) {
    suspend fun run() {
        loadingFlag.value = true
        try {
            // If the search throws, targetState keeps its old value and the exception propagates
            // after the finally block.
            val result = withContext(Dispatchers.IO) { searchUsers(songKey) }
            targetState.value = result
        } finally {
            // A search cancelled by a newer query leaves the flag to that query.
            if (coroutineContext.isActive) loadingFlag.value = false
        }
    }

    private fun searchUsers(query: String): List<Any> {
        return AuthSession.searchUsers(query)
    }
}
