/*
 * Fetches a notice on the IO dispatcher and passes its text to PanelDefaults.updateNotice only
 * when it exists and is enabled.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.AuthSession

class ProfileLoader(private val resultState: MutableState<Any?>) {
    suspend fun run() {
        val notice = withContext(Dispatchers.IO) { AuthSession.fetchNotice() }
        if (notice != null && notice.enabled) {
            PanelDefaults.updateNotice(resultState, notice.text)
        }
    }
}
