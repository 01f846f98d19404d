/*
 * Asks the server for the current user's record and turns its "banned" object into a message for
 * display. It returns null when the user is not banned or not logged in, or when any step throws.
 * Permanent bans and bans with an end time get different wording.
 */
package app.api

import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Calendar

suspend fun FetchBanStatus(): String? {
    val token = AuthSession.token ?: return null
    return try {
        val conn =
            URL(ServerConfig.url("https://api.example:8443/api/me?token=${URLEncoder.encode(token, "UTF-8")}"))
                .openConnection() as HttpURLConnection
        conn.connectTimeout = 8000
        conn.readTimeout = 8000
        val text =
            conn.inputStream?.let { BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192).use { r -> r.readText() } }
                ?: "{}"
        conn.disconnect()
        val banned = JSONObject(text).optJSONObject("banned")
        if (banned != null) {
            val reason = banned.optString("reason", "违规")
            val until = banned.optLong("until", 0L)
            // An "until" of 0 marks the ban as permanent, and so does a missing field, because the
            // default is also 0.
            if (until == 0L) {
                "账号已被封禁（原因：$reason，永久）"
            } else {
                val cal =
                    Calendar.getInstance().apply {
                        // "until" is read as epoch milliseconds in the device time zone, and only
                        // the month and day are shown.
                        timeInMillis = until
                    }
                // Calendar.MONTH counts from 0, so January comes back as 0 and is shown as 1.
                val month = cal.get(Calendar.MONTH) + 1
                val day = cal.get(Calendar.DAY_OF_MONTH)
                "账号已被封禁（原因：$reason，${month}月${day}日到期）"
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}
