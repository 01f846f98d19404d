/*
 * Runs a blocking GET search with the encoded query and token and maps each object in the users
 * array to a SearchResult. A missing token, a missing array or any exception gives an empty list.
 */
package app.api

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** GET /api/search-user?q=xxx — 搜索用户 */
fun UserSearch(query: String): List<SearchResult> {
    val t = AuthSession.token ?: return emptyList<SearchResult>()
    return try {
        val url = "https://auth.example:8443/api/search-user?q=${java.net.URLEncoder.encode(query, "UTF-8")}&token=${java.net.URLEncoder.encode(t, "UTF-8")}"
        val conn = URL(ServerConfig.url(url)).openConnection() as HttpURLConnection
        conn.connectTimeout = 8000; conn.readTimeout = 8000
        val text = conn.inputStream?.bufferedReader()?.use { it.readText() } ?: "{}"
        conn.disconnect()
        JSONObject(text).optJSONArray("users")?.let { arr ->
            (0 until arr.length()).mapNotNull { i ->
                arr.optJSONObject(i)?.let { SearchResult(it.optString("username"), it.optString("nickname"), it.optString("avatar")) }
            }
        } ?: emptyList<SearchResult>()
    } catch (_: Exception) { emptyList<SearchResult>() }
}
