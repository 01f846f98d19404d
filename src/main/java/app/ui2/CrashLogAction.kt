/*
 * Runs one of two actions chosen by mode. Mode 0 reloads a saved background image into
 * resultState. Any other mode copies the latest crash log to the clipboard. Both branches show a
 * short toast when nothing is found and return Unit, so callers can invoke the object as a plain
 * function.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.AppContextHolder
import app.ui.CardComponents
import java.io.File

class CrashLogAction(
    private val context: Context,
    private val resultState: MutableState<Any?>,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // The image is read from a fixed file name in internal storage, and a null decode,
                // as when the file is missing, triggers the toast asking the user to pick the
                // image again.
                val saved = File(context.filesDir, "waterfall_bg_original.jpg")
                resultState.value = CardComponents.decodeSampledBitmap(saved.absolutePath)
                if (resultState.value == null) {
                    Toast.makeText(context, "原图不存在，请重新选择图片", Toast.LENGTH_SHORT).show()
                }
                Unit
            }

            else -> {
                val appCtx = AppContextHolder.context
                val crashLog = if (appCtx != null) {
                    val nativeFile = File(appCtx.filesDir, "native_crash.log")
                    // A non-empty native log takes priority and is prefixed with a native-crash
                    // label; if reading it fails the result is null and the Java logs are not
                    // tried.
                    if (nativeFile.exists() && nativeFile.length() > 0L) {
                        runCatching { "[原生崩溃]\n" + nativeFile.readText(Charsets.UTF_8) }.getOrNull()
                    } else {
                        // Falls back to the first readable, non-empty Java crash log.
                        listOf(
                            appCtx.getExternalFilesDir(null)?.let { File(it, "crash.log") },
                            File(appCtx.filesDir, "crash.log")
                        ).filterNotNull()
                            .filter { it.exists() && it.length() > 0L }
                            .firstNotNullOfOrNull {
                                runCatching { it.readText(Charsets.UTF_8) }.getOrNull()
                            }
                    }
                } else {
                    null
                }
                // On success resultState becomes true rather than holding the log text.
                if (crashLog != null) {
                    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("crash", crashLog))
                    resultState.value = true
                } else {
                    Toast.makeText(context, "暂无崩溃记录", Toast.LENGTH_SHORT).show()
                }
                Unit
            }
        }
    }
}
