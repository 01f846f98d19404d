/*
 * Copies the bundled sound font asset into the cache directory and passes the copy's path to the
 * audio engine. On success it runs SoundSwitchSuspend on the main thread. If opening, copying or
 * loading throws an Exception, it runs LoadDefaultFontJob on the main thread instead.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.audio.DortaVoInfo
import com.rennera.piano.audio.AudioEngine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DortaVoLoader.kt
 *
 * 将 assets/TimGM6mb.sf2 拷贝到 cacheDir 再 loadFontFile，
 * 成功后在主线程执行 SoundSwitchSuspend；任一步失败则在主线程执行 LoadDefaultFontJob。
 */
internal suspend fun loadDefaultDortaVo(
    context: Context,
    audioEngine: AudioEngine,
    settingsChangeKey: MutableState<DortaVoInfo>,
    persistenceRetryCount: MutableState<Int>,
    loadFontCount: MutableState<Int>,
    lodSwitchCount: MutableState<Int>,
    loadStatus: MutableState<Pair<String, Int>>
) {
    try {
        val input = context.assets.open("TimGM6mb.sf2")
        val file = File(context.cacheDir, "TimGM6mb.sf2")
        // The cached file is rewritten on every call, and both streams are closed before loading,
        // so the engine reads a complete file.
        input.use { _ ->
            file.outputStream().use {
                input.copyTo(it, 8192)
            }
        }
        audioEngine.loadFontFile(file.absolutePath)
        // Only the follow-up job switches to Main; the copy and load above run on the caller's
        // dispatcher.
        withContext(Dispatchers.Main){
            SoundSwitchSuspend(settingsChangeKey, persistenceRetryCount, loadFontCount, lodSwitchCount, loadStatus, null).invoke(this, null)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            LoadDefaultFontJob(settingsChangeKey, loadStatus, null).invoke(this, null)
        }
    }
}
