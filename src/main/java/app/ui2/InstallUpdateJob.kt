/*
 * Downloads an update on the IO dispatcher, reporting progress into a state, then launches the
 * system package installer for the resulting APK. The downloading flag is cleared and the pending
 * update dropped on every path. A failure notice is posted only when no file exists or the
 * installer could not be started.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.api.UpdateDownloader
import app.api.UpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallUpdateJob(
    private val context: Context,
    private val info: UpdateInfo,
    private val progress: MutableState<*>,
    private val downloading: MutableState<Boolean>,
    private val pendingUpdate: MutableState<UpdateInfo?>,
    private val notice: MutableState<Pair<String, Int>?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val onProgress = PreferenceUpdater(progress, 1)
        val apk = withContext(Dispatchers.IO) {
            UpdateDownloader(info, context, onProgress)
        }
        Log.i("AppUpdate", "download done apk=${apk != null}")
        downloading.value = false
        if (apk != null && apk.exists()) {
            val started = try {
                // From API 24 on, exposing a file URI to another app throws, so a content URI from
                // the app's FileProvider is used. Its authority must match the provider declared
                // under packageName plus ".fileprovider".
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apk)
                } else {
                    Uri.fromFile(apk)
                }
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/vnd.android.package-archive")
                    // NEW_TASK lets a non-activity context start the installer, and the read grant
                    // lets it open the content URI.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                false
            }
            if (started) {
                pendingUpdate.value = null
                // Returning here skips the failure notice, which is reached only when the file is
                // missing or starting failed.
                return
            }
        }
        notice.value = Pair("下载或安装失败，请重试", 2)
        pendingUpdate.value = null
    }
}
