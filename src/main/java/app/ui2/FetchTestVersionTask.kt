/*
 * Loads test-build info on the IO dispatcher and sets versionState when it has a non-empty
 * versionName. Any throwable is logged by class name only and, like a null or empty result, ends
 * in an error message with code 2.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.api.FetchTestVersionInfo
import app.api.UpdateInfo
import app.log.Logger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchTestVersionTask(
    private val errorState: MutableState<Pair<String, Int>?>,
    private val versionState: MutableState<UpdateInfo?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchTestVersion(errorState, versionState)
}

private suspend fun fetchTestVersion(
    errorState: MutableState<Pair<String, Int>?>,
    versionState: MutableState<UpdateInfo?>,
) {
    val result = try {
        withContext(Dispatchers.IO) { FetchTestVersionInfo() }
    } catch (e: Throwable) {
        Logger.log("Update", "取测试版清单失败：${e.javaClass.simpleName}")
        null
    }
    // A caught failure yields null here, so it takes the same else branch as an empty versionName.
    if (result != null && result.versionName.isNotEmpty()) {
        versionState.value = result
    } else {
        errorState.value = "取测试版信息失败，请稍后再试" to 2
    }
}
