/*
 * Fetches the current user's progress and profile by GET with the URL-encoded token, then updates
 * AuthSession's level, XP and online time and its nickname and avatar. Returns false without a
 * token or on any exception, and true otherwise, even when neither object is present.
 */
package app.api

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** 远端会话拉取：等级、XP、在线时长与昵称头像 */
suspend fun SessionFetcher(): Boolean {
    val t = AuthSession.token ?: return false
    return try {
        val conn = URL(ServerConfig.url("https://auth.example:8443/api/me?token=${java.net.URLEncoder.encode(t, "UTF-8")}"))
            .openConnection() as HttpURLConnection
        conn.connectTimeout = 8000; conn.readTimeout = 8000
        // HTTP error codes make inputStream throw, so those responses end as false.
        val text = conn.inputStream?.bufferedReader()?.use { it.readText() } ?: "{}"
        conn.disconnect()
        val json = JSONObject(text)
        val prog = json.optJSONObject("progress")
        if (prog != null) {
            AuthSession.level.value = prog.optInt("level", 1)
            AuthSession.xp.value = prog.optInt("xp", 0)
            AuthSession.onlineSeconds.value = prog.optLong("onlineSeconds", 0)
        }
        val user = json.optJSONObject("user")
        if (user != null) {
            // An empty nickname or avatar from the server keeps the previous value instead of
            // blanking it.
            AuthSession.nickname = user.optString("nickname").ifEmpty { AuthSession.nickname }
            AuthSession.avatar = user.optString("avatar").ifEmpty { AuthSession.avatar }
            AuthSession.prefs.edit().putString("nickname", AuthSession.nickname).putString("avatar", AuthSession.avatar).apply()
        }
        true
    } catch (_: Exception) { false }
}
