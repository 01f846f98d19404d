/*
 * Downloads the update APK into the app cache as update.apk and reports percentage progress on the
 * main thread. When the manifest supplied a SHA-256, the file is checked against it afterwards.
 * The result is the file on success, and null on a non-200 status, a network or I/O error, or a
 * hash mismatch. The blocking reads run in the caller's coroutine context; only the progress
 * callbacks switch to Dispatchers.Main.
 */
package app.api

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

// ── 更新包下载 ────────────────────────────────────────────────

suspend fun UpdateDownloader(
    info: UpdateInfo,
    context: Context,
    onProgress: (Int) -> Any?,
): File? {
    val conn: HttpURLConnection
    val total: Long
    try {
        // A connect may take up to 10 s, and each read may wait up to 30 s.
        conn = (URL(info.apkUrl).openConnection() as HttpURLConnection).apply {
            connectTimeout = 10_000
            readTimeout = 30_000
        }
        // A status other than 200 ends the call before any file is written.
        if (conn.responseCode != 200) { conn.disconnect(); return null }
        // 直接读服务器声明的长度
        total = conn.contentLength.toLong()
    } catch (_: Exception) { return null }

    return try {
        // 服务器未声明长度时使用更新信息中的大小
        val dlTotal = if (total > 0) total else info.size
        Log.i("LumoUpdate", "download total=${dlTotal} (contentLength=${conn.contentLength} size=${info.size})")

        // The name is fixed, so each download overwrites the previous file.
        val file = File(context.cacheDir, "update.apk")
        var downloaded = 0L
        val buf = ByteArray(65536)

        conn.inputStream.use { input ->
            FileOutputStream(file).use { output ->
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    output.write(buf, 0, n)
                    downloaded += n

                    if (dlTotal > 0) {
                        // Multiplying before dividing keeps integer precision: 5,000,000 of
                        // 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25. If info.size is
                        // smaller than the real length, the value can exceed 100.
                        val pct = ((downloaded * 100) / dlTotal).toInt()
                        // This runs after every chunk of up to 64 KiB, so the callback often
                        // receives the same percentage several times.
                        withContext(Dispatchers.Main) {
                            onProgress(pct)
                        }
                    }
                }
            }
        }
        conn.disconnect()

        // SHA-256 校验（只在服务器提供hash时验证）
        val expected = info.sha256
        if (expected != null) {
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                FileInputStream(file).use { fis ->
                    val readBuf = ByteArray(65536)
                    while (true) {
                        val n = fis.read(readBuf)
                        if (n < 0) break
                        digest.update(readBuf, 0, n)
                    }
                }
                // Each byte becomes two lowercase hex digits, and the comparison ignores case, so
                // an uppercase manifest hash still matches.
                val actual = digest.digest().joinToString("") { "%02x".format(it) }
                // On a mismatch the file stays in the cache, but the caller gets null.
                if (!actual.equals(expected, ignoreCase = true)) return null
            } catch (_: Exception) {
                return null
            }
        }

        file
    } catch (_: Exception) {
        // A failure part-way through can leave a partial update.apk behind.
        null
    }
}
