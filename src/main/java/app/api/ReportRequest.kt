/*
 * Posts a report with the current token, target, reason and detail, and logs the status code and
 * response text. Returns null for any 2xx code, otherwise the server's error field, a default
 * message or the exception message.
 */
package app.api

import android.util.Log
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** POST /api/report — 提交举报到服务器 */
suspend fun ReportRequest(target: String, reason: String, detail: String): String? {
    return try {
        val conn = URL(ServerConfig.url("https://auth.example:8443/api/report")).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.connectTimeout = 8000
        conn.readTimeout = 8000
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        val body = JSONObject()
            .put("token", AuthSession.token ?: "")
            .put("target", target)
            .put("reason", reason)
            .put("detail", detail)
        OutputStreamWriter(conn.outputStream).use { it.write(body.toString()) }
        val code = conn.responseCode
        val stream = if (code in 200..299) conn.inputStream else conn.errorStream
        // Falls back to "{}" when there is no stream, so the error lookup below still has JSON to
        // read.
        val text = stream?.bufferedReader()?.use { it.readText() } ?: "{}"
        conn.disconnect()
        Log.i("DemoAuth", "POST /api/report -> $code: $text")
        // A non-2xx body that is not JSON makes JSONObject throw, and the catch then returns the
        // exception message.
        if (code in 200..299) null else JSONObject(text).optString("error", "举报失败")
    } catch (e: Exception) {
        Log.e("DemoAuth", "POST /api/report FAILED: ${e.message}", e)
        e.message ?: "网络错误"
    }
}
