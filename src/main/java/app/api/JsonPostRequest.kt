/*
 * Sends a JSON body by POST with 8-second connect and read timeouts and returns the response text,
 * reading the error stream for non-2xx codes. It blocks, so callers run it on Dispatchers.IO.
 */
package app.api

import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** POST JSON 并返回响应文本（放入 IO 后台线程使用） */
internal fun JsonPostRequest(path: String, body: JSONObject): String {
    val conn = (URL(ServerConfig.url("https://auth.example:8443$path")).openConnection() as HttpURLConnection).apply {
        requestMethod = "POST"
        connectTimeout = 8000
        readTimeout = 8000
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
    }
    OutputStreamWriter(conn.outputStream).use { it.write(body.toString()) }
    val code = conn.responseCode
    val stream = if (code in 200..299) conn.inputStream else conn.errorStream
    // A missing stream yields "{}" so callers can still parse the result as JSON.
    val text = stream?.bufferedReader()?.use { it.readText() } ?: "{}"
    conn.disconnect()
    return text
}
