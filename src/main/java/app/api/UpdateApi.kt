/*
 * Reads an update manifest as JSON over HTTP and maps it to UpdateInfo. The two public entry
 * points differ only in their URL and in the isTest flag. Non-200 statuses, network failures and
 * bad JSON all throw, so callers must catch them.
 */
package app.api

import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import app.util.AppHelpers

fun fetchUpdateInfo(
    url: String,
    gh: Boolean,
): UpdateInfo {
    val conn = URL(url).openConnection() as HttpURLConnection
    conn.connectTimeout = 8000
    conn.readTimeout = 8000
    // Only status 200 is accepted; any other status raises an exception that includes the code.
    if (conn.responseCode != 200) {
        conn.disconnect()
        throw Exception("HTTP ${conn.responseCode}")
    }
    val text = BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8), 8192).use { it.readText() }
    conn.disconnect()
    val j = JSONObject(text)
    return UpdateInfo(
        versionCode = j.optInt("versionCode", 0),
        versionName = j.optString("versionName", ""),
        apkUrl = j.optString("apkUrl", ""),
        sha256 = j.optString("sha256").takeIf { it.isNotEmpty() },
        size = j.optLong("size", 0),
        notes = j.optString("notes").takeIf { it.isNotEmpty() },
        mandatory = j.optBoolean("force", false),
        isTest = gh,
    )
}

/** 正式版更新清单 */
fun FetchUpdateInfo(): UpdateInfo = fetchUpdateInfo(ServerConfig.url("https://api.example:8443/update/release.json"), false)

/** 测试版更新清单，带上测试版通道对话框核对过的密码 */
fun FetchTestVersionInfo(): UpdateInfo {
    // The password is read from shared preferences, with a built-in default when unset, and is
    // URL-encoded into the query.
    val password = AppHelpers.prefs.getString("testChannelPassword", "200416") ?: "200416"
    return fetchUpdateInfo(ServerConfig.url("https://api.example:8443/update/test.json?password=" + URLEncoder.encode(password, "UTF-8")), true)
}
