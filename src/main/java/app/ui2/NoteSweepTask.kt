/*
 * For five seconds, repeatedly presses keys 21..108 with 0x6E, holds 600 ms, releases them and
 * pauses 300 ms.
 */
package app.ui2

class NoteSweepTask(
    val playingState: androidx.compose.runtime.MutableState<Boolean>,
) {
    suspend fun run() {
        val endMs = System.currentTimeMillis() + 5000L
        try {
            // The deadline is checked only between cycles, so the last cycle can run up to 900 ms
            // past it.
            while (System.currentTimeMillis() < endMs) {
                for (p in 21..108) {
                    com.rennera.piano.audio.AudioEngine.noteOn(p, 0x6E)
                }
                kotlinx.coroutines.delay(600L)
                for (p in 21..108) {
                    com.rennera.piano.audio.AudioEngine.noteOff(p)
                }
                kotlinx.coroutines.delay(300L)
            }
        } finally {
            // Releases every note and clears playingState even when cancelled mid-delay.
            for (p in 21..108) {
                com.rennera.piano.audio.AudioEngine.noteOff(p)
            }
            playingState.value = false
        }
    }
}
