package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun login(
    username: String,
    password: String,
): LoginResponse {
    val j =
        JSONObject().apply {
            put("username", username)
            put("password", password)
        }
    return withContext(Dispatchers.IO) { PostJson("/api/login", j) }
}
