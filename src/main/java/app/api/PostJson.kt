/*
 * Posts a JSON object to a path on the configured server and converts the reply into a
 * LoginResponse. Success depends only on the body holding both "token" and "user", whatever the
 * HTTP status. Network and parse errors are caught, logged and returned as a failed response that
 * carries the exception message. All I/O blocks the calling thread.
 */
package app.api

import android.util.Log
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

fun PostJson(
    path: String,
    j: JSONObject,
): LoginResponse =
    try {
        val conn = URL(ServerConfig.url("https://api.example:8443$path")).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.connectTimeout = 8000
        conn.readTimeout = 8000
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        // The body has to be written before responseCode is read, because reading the status
        // completes the request.
        OutputStreamWriter(conn.outputStream).use { it.write(j.toString()) }
        val code = conn.responseCode
        // Non-2xx replies are read from the error stream, so a server body such as {"error": ...}
        // still reaches the parser.
        val stream = if (code in 200..299) conn.inputStream else conn.errorStream
        val text =
            stream?.let { s ->
                BufferedReader(InputStreamReader(s, Charsets.UTF_8), 8192).use { it.readText() }
            } ?: "{}"
        conn.disconnect()
        Log.i("LumoAuth", "POST $path -> $code")
        val resp = JSONObject(text)
        if (resp.has("token") && resp.has("user")) {
            // If "user" is not a JSON object, the username, nickname and avatar all stay null
            // while success is still true.
            val u = resp.optJSONObject("user")
            LoginResponse(
                success = true,
                token = resp.optString("token"),
                username = u?.optString("username"),
                nickname = u?.optString("nickname"),
                avatar = u?.optString("avatar"),
            )
        } else {
            // The message comes from the server's "error" field, or a default text when that field
            // is absent.
            LoginResponse(success = false, error = resp.optString("error", "请求失败"))
        }
    } catch (e: Exception) {
        Log.e("LumoAuth", "POST $path FAILED: ${e.message}", e)
        LoginResponse(success = false, error = e.message ?: "网络错误")
    }
