package common

import android.content.Context
import app.ui2.NotificationHelper2
import com.rennera.piano.audio.AudioEngine
import kotlinx.coroutines.delay

/** The test actions of the debug settings (CardComponents.PerfHudContent). */
object DebugTools {
    /** Holds all 88 keys (MIDI 21..108) for 5 s, then releases them, also when cancelled. */
    @JvmStatic
    suspend fun runStressTest() {
        for (note in 21..108) AudioEngine.noteOn(note, 100)
        try {
            delay(5000L)
        } finally {
            for (note in 21..108) AudioEngine.noteOff(note)
        }
    }

    /** Posts a direct-message notification counting 2 unread, then hands on to the page's callback. */
    @JvmStatic
    fun postTestMessageNotification(context: Context, onOpen: () -> Unit) {
        NotificationHelper2.showDirectMessageNotification(context, "test", "测试", "测试私信", 2)
        onOpen()
    }
}
