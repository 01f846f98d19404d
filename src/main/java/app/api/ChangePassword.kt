/*
 * Sends the session token with the old and new passwords as a JSON POST on the IO dispatcher, and
 * returns true only when the reply parses and its "ok" field is true.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun changePassword(
    oldPassword: String,
    newPassword: String,
): Boolean {
    // With no logged-in token, no request is made and the result is false.
    val token = AuthSession.token ?: return false
    return try {
        val j =
            JSONObject().apply {
                put("token", token)
                put("oldPassword", oldPassword)
                put("newPassword", newPassword)
            }
        val res = withContext(Dispatchers.IO) { JsonPostRequest("/api/change-password", j) }
        JSONObject(res).optBoolean("ok", false)
    } catch (e: Exception) {
        // Any network or JSON error is reported the same way as a refused change.
        false
    }
}
