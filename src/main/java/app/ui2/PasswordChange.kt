/*
 * Changes the password on the IO dispatcher and sets a fixed message and the error flag from the
 * boolean result.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.AuthSession

class PasswordChange(
    private val oldPassword: String,
    private val newPassword: String,
    private val messageState: MutableState<Any?>,
    private val errorState: MutableState<Any?>
) {
    suspend fun run() {
        val changed = withContext(Dispatchers.IO) {
            AuthSession.changePassword(oldPassword, newPassword)
        }
        // Failure can only give a generic text, since changePassword returns just a Boolean.
        if (changed) {
            messageState.value = "密码已修改"
            PanelDefaults.setFlag(errorState, false)
        } else {
            messageState.value = "密码修改失败"
            PanelDefaults.setFlag(errorState, true)
        }
    }
}
