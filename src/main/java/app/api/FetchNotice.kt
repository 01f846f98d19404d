/*
 * Fetches the server notice with a GET request and maps its "notice" object to NoticeInfo. It
 * returns null when that object is absent or when anything throws.
 */
package app.api

import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

suspend fun FetchNotice(): NoticeInfo? =
    try {
        val conn = URL(ServerConfig.url("https://api.example:8443/api/notice")).openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.connectTimeout = 8000
        conn.readTimeout = 8000
        val code = conn.responseCode
        // For a non-2xx status the error body is read instead, so a JSON reply sent with an error
        // status is still parsed.
        val stream = if (code in 200..299) conn.inputStream else conn.errorStream
        val text =
            stream?.let { s ->
                BufferedReader(InputStreamReader(s, Charsets.UTF_8), 8192).use { it.readText() }
            } ?: ""
        conn.disconnect()
        val j = JSONObject(text)
        val noticeObj = j.optJSONObject("notice")
        if (noticeObj != null) {
            // A missing "text" becomes an empty string, and a missing "enabled" counts as true.
            NoticeInfo(
                noticeObj.optString("text"),
                noticeObj.optBoolean("enabled", true),
            )
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
