/*
 * Starts the keyboard screen's 节拍器 and counts its clicks through Robolectric's shadow of
 * ToneWriter.soundPool. The two wav files in the cache dir are marked as loaded by hand, and then
 * the playbacks of each path are counted after about 2.7 s. The total beat count must match 100
 * BPM within one beat. Accents must fall on beats 1, 5, 9 and so on.
 */
package com.rennera.piano

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.audio.ToneWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import kotlin.math.abs

/** From the program's start: the keyboard screen's 节拍器 ticks at the tempo, accent on beat 1, until stopped. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class MetronomeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun metronomeTicksAtTheTempoWithAccentOnBeatOneUntilStopped() {
        rule.onNodeWithText("开始弹琴").performClick()
        // ♩100 confirms the tempo that the expected beat count assumes.
        rule.onNodeWithText("♩100").assertExists()
        rule.onNodeWithText("节拍器").performClick()
        rule.waitForIdle()
        val pool = shadowOf(ToneWriter.soundPool)
        val accent = File(rule.activity.cacheDir, "metro_accent.wav").path
        val tick = File(rule.activity.cacheDir, "metro_tick.wav").path
        // The device's decoder finishing both clicks.
        pool.notifyPathLoaded(accent, true)
        pool.notifyPathLoaded(tick, true)
        // The elapsed time is measured up to the stop click, so the expectation uses the real
        // duration rather than the nominal 2700 ms.
        val start = System.nanoTime()
        Thread.sleep(2700)
        rule.onNodeWithText("节拍器").performClick()
        val elapsedMs = (System.nanoTime() - start) / 1e6
        rule.waitForIdle()
        Thread.sleep(100)
        val accents = pool.getPathPlaybacks(accent).size
        val beats = accents + pool.getPathPlaybacks(tick).size
        // 100 BPM: a beat every 600 ms, the first at once.
        val expected = (elapsedMs / 600).toInt() + 1
        assertTrue("$beats beats in $elapsedMs ms, expected $expected", abs(beats - expected) <= 1)
        // (beats + 3) / 4 counts beats 1, 5, 9 and so on. For example, 5 beats give 2 accents and
        // 4 beats give 1.
        assertEquals("accent on beat 1 of every 4", (beats + 3) / 4, accents)
        Thread.sleep(800)
        // If the metronome kept running, 800 ms more at 600 ms per beat would add at least one
        // playback.
        assertEquals("stopped", beats, pool.getPathPlaybacks(accent).size + pool.getPathPlaybacks(tick).size)
    }
}
