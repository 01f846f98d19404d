/*
 * Starts the audio engine, loads the font file into it, and then passes the load result to
 * FontLoadCoroutine on the main dispatcher, which updates the shared Compose states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.audio.DortaVoInfo
import com.rennera.piano.audio.AudioEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EngineStarter(
    private val engine: AudioEngine,
    private val fontSource: DortaVoInfo,
    private val fontPath: String,
    private val readyState: MutableState<Boolean>,
    private val statusState: MutableState<String>,
    private val progressState: MutableState<Float>,
    private val errorState: MutableState<String?>,
    private val volumeState: MutableState<Float>,
) {
    suspend fun run() {
        engine.start()
        // Starting the engine and loading the font run on the caller's dispatcher; only the step
        // that writes state switches to Main.
        val loaded = engine.loadFontFile(fontSource.file.absolutePath)
        withContext(Dispatchers.Main) {
            FontLoadCoroutine(loaded, fontPath, readyState, statusState, progressState, errorState, volumeState, null).invoke(this, null)
        }
    }
}
