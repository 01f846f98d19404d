/*
 * Holds the signed-in user's token and profile in a process-wide singleton, mirrors them into
 * SharedPreferences, and exposes Compose state for login status and server progress. saveLogin
 * fills the fields and storage from a successful login response, and clearSession wipes both. The
 * network helpers in this package read the token from here and write nickname, avatar and progress
 * back. prefs must be assigned before saveLogin or clearSession runs, or the lateinit access
 * throws.
 */
package app.api

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** 登录态（进程内持有 + 本地持久化） */
object AuthSession {
    lateinit var prefs: SharedPreferences

    @JvmField var token: String? = null
    @JvmField var username: String? = null
    @JvmField var nickname: String? = null
    @JvmField var avatar: String? = null

    /** 可观察的登录状态 */
    @JvmField val loggedIn = mutableStateOf(false)

    /**
     * Derived from token, while loggedIn changes only through saveLogin and clearSession.
     */
    @JvmStatic fun isLoggedIn() = token != null

    /** 服务端拉到的等级/XP/在线时长 */
    val level = mutableStateOf(1)
    val xp = mutableStateOf(0)
    val onlineSeconds = mutableStateOf(0L)

    fun saveLogin(result: LoginResponse) {
        // A failed response or one without a token leaves the current session and storage
        // untouched.
        if (!result.success || result.token == null) return
        token = result.token; username = result.username
        nickname = result.nickname; avatar = result.avatar
        loggedIn.value = true
        prefs.edit()
            .putString("token", result.token)
            .putString("username", result.username)
            .putString("nickname", result.nickname)
            .putString("avatar", result.avatar)
            .apply()
    }

    @JvmStatic fun clearSession() {
        token = null; username = null; nickname = null; avatar = null
        loggedIn.value = false
        level.value = 1; xp.value = 0; onlineSeconds.value = 0
        // clear() drops every key in this preferences file, not only the four login keys.
        prefs.edit().clear().apply()
    }

    suspend fun logout() {
        // Sends only when a token exists, and any exception from the request is swallowed.
        val t = token ?: return
        try {
            val body = JSONObject().put("token", t)
            withContext(Dispatchers.IO) { JsonPostRequest("/api/logout", body) }
        } catch (_: Exception) {}
    }

    fun login(username: String, password: String) = app.api.login(username, password)

    suspend fun register(username: String, password: String, nickname: String?, avatar: String?) =
        RegisterRequest(username, password, nickname, avatar)

    suspend fun updateProfile(fields: Map<String, String>) = ProfileUpdate(fields)

    suspend fun changePassword(oldPassword: String, newPassword: String) = app.api.changePassword(oldPassword, newPassword)

    suspend fun fetchNotice() = FetchNotice()

    suspend fun fetchSession() = SessionFetcher()

    fun searchUsers(query: String) = UserSearch(query)
}
