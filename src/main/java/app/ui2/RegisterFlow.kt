/*
 * Registers a new account and, on success, resets session state, saves the login, opens the socket
 * and switches to the home screen. The network call runs on the IO dispatcher while loading is
 * true. Most MutableState parameters are only passed through to PanelDefaults.resetSession, and
 * the rest receive the final clear, screen and result updates.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.AuthSession
import app.api.RemoteRoomClient

class RegisterFlow(
    private val name: String,
    private val account: String,
    private val secret: String,
    private val code: String,
    private val connection: RemoteRoomClient,
    private val loading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val navigationRoute: MutableState<Any?>,
    private val sessionState: MutableState<Any?>,
    private val profileState: MutableState<Any?>,
    private val navState: MutableState<Any?>,
    private val context: Context,
    private val uiState: MutableState<Any?>,
    private val busyState: MutableState<Any?>,
    private val successState: MutableState<Any?>,
    private val retryState: MutableState<Any?>,
    private val tokenState: MutableState<Any?>,
    private val avatarState: MutableState<Any?>,
    private val themeState: MutableState<Any?>,
    private val localeState: MutableState<Any?>,
    private val nicknameState: MutableState<Any?>,
    private val emailState: MutableState<Any?>,
    private val phoneState: MutableState<Any?>,
    private val regionState: MutableState<Any?>,
    private val birthdayState: MutableState<Any?>,
    private val genderState: MutableState<Any?>,
    private val bioState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val lobbyState: MutableState<Any?>,
    private val roomState: MutableState<Any?>,
    private val welcomeState: MutableState<Any?>,
    private val redirectState: MutableState<Any?>,
    private val clearState: MutableState<Any?>,
    private val screenState: MutableState<Any?>,
    private val resultState: MutableState<Any?>
) {
    suspend fun run() {
        loading.value = true
        // The previous error is cleared before the request so a stale message does not stay
        // visible during a retry.
        errorMessage.value = null
        val response = withContext(Dispatchers.IO) { AuthSession.register(name, account, secret, code) }
        loading.value = false
        if (response.success) {
            // Arguments go to resetSession by position, so their order must match its parameter
            // list, and this reset runs before the new login is saved.
            PanelDefaults.resetSession(navigationRoute, sessionState, profileState, navState, context, uiState, busyState, successState, retryState, tokenState, avatarState, themeState, localeState, nicknameState, emailState, phoneState, regionState, birthdayState, genderState, bioState, statusState, lobbyState, roomState, welcomeState, redirectState)
            AuthSession.saveLogin(response)
            // AuthSession.token is read only after saveLogin has been given the response.
            connection.connectSocket(AuthSession.token)
            clearState.value = null
            screenState.value = "home"
            // Falls back to the entered name when the response has no nickname; the welcome text
            // is stored paired with 1.
            val displayName = response.nickname ?: name
            resultState.value = Pair("注册成功，欢迎 $displayName", 1)
        } else {
            // On failure only errorMessage changes, and the screen and session stay as they were.
            errorMessage.value = response.error
        }
    }
}
