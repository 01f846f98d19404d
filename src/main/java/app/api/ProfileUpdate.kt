/*
 * Posts the token plus the given profile fields, and when the reply contains a user object copies
 * its nickname and avatar into AuthSession and preferences. Returns null on success, otherwise the
 * server's error text, a default message or the exception message.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** POST /api/profile — 更新个人资料（需 token），成功返回 null，否则返回错误信息 */
suspend fun ProfileUpdate(fields: Map<String, String>): String? {
    val t = AuthSession.token ?: return "未登录"
    return try {
        val body = JSONObject().apply {
            put("token", t)
            // Fields are put after the token, so a "token" key in fields replaces it.
            fields.forEach { (k, v) -> put(k, v) }
        }
        val raw = withContext(Dispatchers.IO) { JsonPostRequest("/api/profile", body) }
        val json = JSONObject(raw)
        val user = json.optJSONObject("user")
        if (user != null) {
            AuthSession.nickname = user.optString("nickname")
            AuthSession.avatar = user.optString("avatar")
            AuthSession.prefs.edit().putString("nickname", AuthSession.nickname).putString("avatar", AuthSession.avatar).apply()
            null
        } else {
            json.optString("error", "更新失败")
        }
    } catch (e: Exception) { e.message ?: "网络错误" }
}
