/*
 * Calls SessionFetcher on the IO dispatcher and discards its result, suspending the caller until
 * that call returns.
 */
package app.ui2

import app.api.SessionFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WarmUpJob {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            SessionFetcher()
        }
    }
}
