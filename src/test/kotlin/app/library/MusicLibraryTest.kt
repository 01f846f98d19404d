package app.library

import com.rennera.piano.rms
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.rennera.piano.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

/** From the program's start: 我的音乐 lists the stored .mid, plays it through the engine (then it is under 最近播放), stops it and deletes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class MusicLibraryTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val written = LinkedBlockingQueue<ByteArray>()

    /** Root mean square of the 16-bit samples the engine writes over the next 200 ms. */
    private fun level(): Double {
        written.clear()
        Thread.sleep(200)
        return rms(written.toList())
    }

    @Test
    fun listsPlaysAndDeletesASong() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The home pager opens on its 我的音乐 card.
        context.getSharedPreferences("rennera_settings", 0).edit().putInt("homePage", 2).commit()
        val songs = File(context.filesDir, "songs").apply { mkdirs() }
        val song = File(songs, "ode.mid").apply { writeBytes(testSong(64, 64, 65, 67)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            ShadowAudioTrack.addAudioDataListener { _, data, _ -> written.add(data.copyOf()) }
            rule.onNodeWithText("打开曲库").performClick()
            rule.waitForIdle()
            val silence = level()
            rule.onNodeWithText("最近播放").performClick()
            rule.waitForIdle()
            rule.onNodeWithText("ode").assertDoesNotExist()
            rule.onNodeWithText("全部歌曲").performClick()
            rule.waitForIdle()
            // The player's 5 ms ticks run on the test clock: it moves only when the test advances it.
            rule.mainClock.autoAdvance = false
            rule.onNodeWithText("ode").performClick()
            rule.mainClock.advanceTimeBy(100)
            rule.onNodeWithText("暂停").assertExists()
            rule.onNodeWithText("0s / 4s").assertExists()
            val playing = level()
            assertTrue("the song sounds ($playing vs $silence)", playing > 300 && playing > silence * 10)
            rule.onNodeWithText("最近播放").performClick()
            // The mini player bar has slid in by then.
            rule.mainClock.advanceTimeBy(1000)
            assertEquals("the song's row and the player's title", 2, rule.onAllNodesWithText("ode").fetchSemanticsNodes().size)
            rule.onNodeWithText("全部歌曲").performClick()
            // 停止, tapped at its right end (where the mini player bar lay over it), unloads the song; so does the bar's 终止播放.
            for (stop in listOf({ rule.onNodeWithText("停止") }, { rule.onNodeWithContentDescription("终止播放") })) {
                stop().performTouchInput { click(centerRight - Offset(3f, 0f)) }
                rule.mainClock.advanceTimeBy(500)
                rule.onNodeWithContentDescription("打开播放器页").assertDoesNotExist()
                rule.onNodeWithText("ode").performClick()
                rule.mainClock.advanceTimeBy(1000)
            }

            rule.onNodeWithContentDescription("删除歌曲").performClick()
            rule.mainClock.advanceTimeBy(500)
            assertFalse("file deleted", song.exists())
            rule.onNodeWithText("暂无歌曲，去弹琴录一段吧").assertExists()
            rule.onNodeWithText("暂停").assertDoesNotExist()
            assertTrue(rule.onAllNodesWithText("ode").fetchSemanticsNodes().isEmpty())
        }
    }
}
