package app.library

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rennera.piano.MainActivity
import com.rennera.piano.audio.AudioEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** From the program's start: a drag along the mini player bar's track seeks the song (a pause there leaves no note sounding), the bar collapses to a draggable bubble, 2.0x plays it twice as fast. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class PlayerSeekSpeedTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The library's "Ns / Ms" position readout. */
    private fun positionText() = rule.onAllNodesWithText("s / 24s", substring = true).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() }.single()

    @Test
    fun miniBarSeeksAndDoubleSpeedEndsTheSongInHalfTheTime() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("rennera_settings", 0).edit().putInt("homePage", 2).commit()
        File(context.filesDir, "songs").apply { mkdirs() }.resolve("ode.mid").writeBytes(testSong(*IntArray(24) { 60 + it % 5 }))
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("打开曲库").performClick()
            rule.waitForIdle()
            // The player's 5 ms ticks run on the test clock: it moves only when the test advances it.
            rule.mainClock.autoAdvance = false
            rule.onNodeWithText("ode").performClick()
            rule.mainClock.advanceTimeBy(500)
            // The mini bar's track runs under its title, from the badge left of the title to 17 dp
            // left of the 打开播放器页 icon.
            val density = rule.onRoot().fetchSemanticsNode().layoutInfo.density.density
            val title = rule.onAllNodesWithText("ode").fetchSemanticsNodes().maxBy { it.boundsInRoot.top }.boundsInRoot
            val open = rule.onNodeWithContentDescription("打开播放器页").fetchSemanticsNode().boundsInRoot
            val left = title.left - 29 * density
            val right = open.left - 17 * density
            // Pressed at a quarter of it and dragged to its middle, the song seeks to the middle.
            val trackY = title.center.y + 18.5f * density
            rule.onRoot().performTouchInput { swipe(Offset((3 * left + right) / 4, trackY), Offset((left + right) / 2, trackY), 300) }
            rule.mainClock.advanceTimeBy(100)
            val seconds = positionText().substringBefore("s").toInt()
            assertTrue("seeked to the middle: ${positionText()}", seconds in 11..13)
            // Paused there, every note the drag's seeks sounded is let go: no voice keeps ringing.
            rule.onAllNodesWithText("暂停").onFirst().performClick()
            rule.mainClock.advanceTimeBy(100)
            val paused = System.currentTimeMillis()
            while (AudioEngine.statActiveVoices() > 0 && System.currentTimeMillis() - paused < 10000) Thread.sleep(100)
            assertEquals("voices sounding after the pause", 0, AudioEngine.statActiveVoices())
            rule.onAllNodesWithText("播放").onFirst().performClick()
            rule.mainClock.advanceTimeBy(100)
            // 收起播放条 leaves the floating 正在播放 bubble; a tap on it brings the bar back.
            rule.onNodeWithContentDescription("收起播放条").performClick()
            rule.mainClock.advanceTimeBy(100)
            rule.onNodeWithContentDescription("打开播放器页").assertDoesNotExist()
            // Let go left of the middle, the bubble springs to the left edge (8 dp in).
            val width = rule.onRoot().fetchSemanticsNode().boundsInRoot.width
            rule.onNodeWithContentDescription("正在播放").performTouchInput { swipe(center, center - Offset(width * 0.6f, 0f), 200) }
            rule.mainClock.advanceTimeBy(1500)
            val bubble = rule.onNodeWithContentDescription("正在播放").fetchSemanticsNode().boundsInRoot
            assertTrue("the bubble sits at the left edge: $bubble", bubble.left < 40 * density)
            rule.onNodeWithContentDescription("正在播放").performClick()
            rule.mainClock.advanceTimeBy(100)
            rule.onNodeWithContentDescription("打开播放器页").assertExists()

            rule.onNodeWithText("2.0x").performClick()
            val start = System.currentTimeMillis()
            while (rule.onAllNodesWithText("暂停").fetchSemanticsNodes().isNotEmpty() && System.currentTimeMillis() - start < 9000) {
                Thread.sleep(50)
                rule.mainClock.advanceTimeBy(50)
            }
            val took = System.currentTimeMillis() - start
            assertTrue("the last 12 s of the song played in $took ms", took in 4000..9000)
        }
    }
}
