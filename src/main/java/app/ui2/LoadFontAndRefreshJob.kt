/*
 * Loads the target's font file into the audio engine on the caller's dispatcher. It then switches
 * to the main thread to run ToneChangeEffect with the target, the view-model state and the four
 * preference states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.audio.DortaVoInfo
import com.rennera.piano.audio.AudioEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadFontAndRefreshJob(
    private val engine: AudioEngine,
    private val target: DortaVoInfo,
    private val viewModel: MutableState<*>,
    private val basePrefs: MutableState<*>,
    private val overlayPrefs: MutableState<*>,
    private val performancePrefs: MutableState<*>,
    private val livePrefs: MutableState<*>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This completes before the main-thread step, so the effect only runs after loading
        // returns; if loading throws, the effect is skipped.
        engine.loadFontFile(target.file.absolutePath)
        withContext(Dispatchers.Main) {
            ToneChangeEffect(
                target,
                viewModel,
                basePrefs,
                overlayPrefs,
                performancePrefs,
                livePrefs,
                null
            ).invoke(this, null)
        }
    }
}
