/*
 * Logs in off the main thread and applies the outcome to UI state. On success it resets the
 * session states through PanelDefaults.resetSession and stores the response in AuthSession. It
 * then opens the socket with the stored token, switches to the home tab and posts a welcome
 * message, and a missing avatar also raises a notice. On failure, only errorState receives the
 * response's error text.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.AuthSession
import app.api.LoginResponse
import app.api.RemoteRoomClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginJob(
    private val username: String,
    private val password: String,
    private val repository: RemoteRoomClient,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val resultState: MutableState<Any?>,
    private val rememberState: MutableState<Any?>,
    private val pinState: MutableState<Any?>,
    private val tokenState: MutableState<Any?>,
    private val context: Context,
    private val nameState: MutableState<Any?>,
    private val emailState: MutableState<Any?>,
    private val avatarState: MutableState<Any?>,
    private val levelState: MutableState<Any?>,
    private val xpState: MutableState<Any?>,
    private val onlineState: MutableState<Any?>,
    private val themeState: MutableState<Any?>,
    private val langState: MutableState<Any?>,
    private val volumeState: MutableState<Any?>,
    private val soundState: MutableState<Any?>,
    private val effectState: MutableState<Any?>,
    private val reverbState: MutableState<Any?>,
    private val tempoState: MutableState<Any?>,
    private val keyState: MutableState<Any?>,
    private val pedalState: MutableState<Any?>,
    private val muteState: MutableState<Any?>,
    private val pageState: MutableState<Any?>,
    private val scrollState: MutableState<Any?>,
    private val homeState: MutableState<Any?>,
    private val menuState: MutableState<Any?>,
    private val tabState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val noticeState: MutableState<Any?>,
) {
    suspend fun run() {
        loadingState.value = true
        // The old error is cleared before the request, so a stale message does not show while
        // loading.
        errorState.value = null
        val response = withContext(Dispatchers.IO) { login(username, password) }
        loadingState.value = false
        if (response.success) {
            PanelDefaults.resetSession(
                resultState, rememberState, pinState, tokenState, context,
                nameState, emailState, avatarState, levelState, xpState,
                onlineState, themeState, langState, volumeState,
                soundState, effectState, reverbState, tempoState,
                keyState, pedalState, muteState, pageState,
                scrollState, homeState, menuState,
            )
            AuthSession.saveLogin(response)
            // connectSocket reads AuthSession.token after saveLogin has stored the response, so
            // these two calls keep this order.
            repository.connectSocket(AuthSession.token)
            tabState.value = "home"
            // The greeting uses the nickname and falls back to the entered username when the
            // nickname is null.
            messageState.value = Pair("登录成功，欢迎 ${response.nickname ?: username}", 1)
            // Both a null avatar and an empty avatar raise the notice.
            if (response.avatar.isNullOrEmpty()) {
                noticeState.value = true
            }
        } else {
            errorState.value = response.error
        }
    }

    private fun login(username: String, password: String): LoginResponse {
        return AuthSession.login(username, password)
    }
}
