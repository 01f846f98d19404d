package common

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.ui2.NoteSweepTask
import app.ui2.NotificationHelper2

/** The test actions of the debug settings (CardComponents.PerfHudContent). */
object DebugTools {
    /** Strikes all 88 keys (MIDI 21..108) over and over for 5 s (NoteSweepTask), then releases them, also when cancelled. */
    @JvmStatic
    suspend fun runStressTest() {
        NoteSweepTask(mutableStateOf(true)).run()
    }

    /** Posts a direct-message notification counting 2 unread, then hands on to the page's callback. */
    @JvmStatic
    fun postTestMessageNotification(context: Context, onOpen: () -> Unit) {
        NotificationHelper2.showDirectMessageNotification(context, "test", "测试", "测试私信", 2)
        onOpen()
    }
}
