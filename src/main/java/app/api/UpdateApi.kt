package app.api

import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

fun fetchUpdateInfo(
    url: String,
    gh: Boolean,
): UpdateInfo {
    val conn = URL(url).openConnection() as HttpURLConnection
    conn.connectTimeout = 8000
    conn.readTimeout = 8000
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
        force = j.optBoolean("force", false),
        fromGithub = gh,
    )
}
