/*
 * Builds the registration body, adding nickname and avatar only when they are non-null, and posts
 * it through PostJson on the IO dispatcher, returning its LoginResponse.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** POST /api/register — 注册新账号 */
suspend fun RegisterRequest(
    username: String, password: String,
    nickname: String? = null, avatar: String? = null
): LoginResponse {
    val body = JSONObject().apply {
        put("username", username)
        put("password", password)
        if (nickname != null) put("nickname", nickname)
        if (avatar != null) put("avatar", avatar)
    }
    return withContext(Dispatchers.IO) { PostJson("/api/register", body) }
}
