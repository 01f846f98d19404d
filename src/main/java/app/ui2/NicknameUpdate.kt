/*
 * Submits a new nickname and reports the outcome through a message state, an error flag and a
 * shown message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.util.UiActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.AuthSession

class NicknameUpdate(
    private val nickname: String,
    private val messageState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val messageSink: MutableState<Any?>
) {
    suspend fun run() {
        val fields = mapOf("nickname" to nickname)
        // A null result means the update succeeded; otherwise it is the error message.
        val message = withContext(Dispatchers.IO) {
            // The profile call runs on the IO dispatcher so the calling thread is not blocked.
            AuthSession.updateProfile(fields)
        }
        // Success stores a fixed confirmation, clears the error flag and shows it with 1; failure
        // stores the returned text, sets the flag and shows it with 2.
        if (message == null) {
            messageState.value = "昵称已更新"
            PanelDefaults.setFlag(errorState, false)
            UiActions.showMessage("昵称已更新", 1, messageSink)
        } else {
            messageState.value = message
            PanelDefaults.setFlag(errorState, true)
            UiActions.showMessage(message, 2, messageSink)
        }
    }
}
