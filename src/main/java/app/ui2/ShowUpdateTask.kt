/*
 * Fetches a notice on the IO dispatcher and passes its text to PanelDefaults.updateNotice only
 * when present and enabled; fetch exceptions reach the caller.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.api.FetchNotice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun showUpdateTask(messageState: MutableState<String?>) {
    val notice = withContext(Dispatchers.IO) { FetchNotice() }
    if (notice != null && notice.enabled) {
        PanelDefaults.updateNotice(messageState, notice.text)
    }
}
