/*
 * Builds a JSON body from the credentials and posts it to the login endpoint through PostJson,
 * which does its blocking I/O on the caller's thread.
 */
package app.api

import org.json.JSONObject

fun login(
    username: String,
    password: String,
): LoginResponse {
    val j =
        JSONObject().apply {
            put("username", username)
            put("password", password)
        }
    return PostJson("/api/login", j)
}
