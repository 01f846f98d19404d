package com.rennera.piano

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.rennera.piano.audio.AudioEngine
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import java.util.concurrent.LinkedBlockingQueue

/** From the program's start: a touch on the on-screen piano sounds through the engine, release ends it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class KeyboardSoundTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val written = LinkedBlockingQueue<ByteArray>()

    /** Root mean square of the 16-bit samples the engine writes over the next 200 ms. */
    private fun level(): Double {
        Thread.sleep(50)
        written.clear()
        Thread.sleep(200)
        return rms(written.toList())
    }

    @Test
    fun touchingAKeyRendersANoteUntilReleased() {
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written.add(data.copyOf()) }
        rule.onNodeWithText("开始弹琴").performClick()
        rule.waitForIdle()
        val silence = level()
        rule.onRoot().performTouchInput { down(Offset(width * 0.5f, height * 0.85f)) }
        val held = level()
        assertTrue("key sounds ($held vs $silence)", held > 300 && held > silence * 10)
        rule.onRoot().performTouchInput { up() }
        Thread.sleep(1500)
        val released = level()
        assertTrue("release ends the note ($released vs $held)", released < held / 10)
        // A stream that died is started again by the app within about a second.
        AudioEngine.stop()
        rule.mainClock.advanceTimeBy(1100)
        assertTrue("the dead stream is restarted", AudioEngine.streamAlive())
    }
}
