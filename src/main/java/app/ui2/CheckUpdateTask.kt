/*
 * Fetches update info off the main thread and either publishes a newer version to versionState or,
 * unless silent, posts a status message paired with a code.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.api.FetchUpdateInfo
import app.api.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkUpdate(
    silent: Boolean,
    messageState: MutableState<Pair<String, Int>?>,
    versionState: MutableState<UpdateInfo?>,
) {
    val info = try {
        withContext(Dispatchers.IO) { FetchUpdateInfo() }
    } catch (e: Exception) {
        if (!silent) {
            messageState.value = "检查更新失败，请稍后再试" to 2
        }
        return
    }
    // A null result or a versionCode of 88 or below counts as already current.
    if (info != null && info.versionCode > 88) {
        versionState.value = info
    } else if (!silent) {
        messageState.value = "已是最新版" to 1
    }
}
