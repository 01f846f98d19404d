/*
 * Records two taps on the keyboard and reads the result back from disk. tap holds a key for about
 * 300 ms at a given fraction of the width. The single .mid file in SongStore.songsDir is parsed
 * with MidiParser, and its note events are checked for count, pitch order and duration. Last, 我的音乐
 * must list the file under its name without the .mid suffix.
 */
package com.rennera.piano

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.midi.MidiParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import songs.SongStore

/** From the program's start: 录制, two keys, 停止录制 → a .mid in the song folder with those notes, listed in 我的音乐. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class RecordingTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * x is a fraction of the root width, and 0.85 of the height lands on the keys.
     */
    private fun tap(x: Float) {
        rule.onRoot().performTouchInput { down(Offset(width * x, height * 0.85f)) }
        rule.waitForIdle()
        Thread.sleep(300)
        rule.onRoot().performTouchInput { up() }
        rule.waitForIdle()
    }

    @Test
    fun recordingKeysSavesAMidiFileTheLibraryLists() {
        rule.onNodeWithText("开始弹琴").performClick()
        rule.onNodeWithText("录制").performClick()
        tap(0.3f)
        tap(0.6f)
        rule.onNodeWithText("停止录制").performClick()
        rule.waitForIdle()
        val files = SongStore.songsDir.listFiles { f -> f.name.endsWith(".mid") }!!
        // The test expects exactly one .mid, so the folder holds only this recording.
        assertEquals(1, files.size)
        val events = MidiParser.parse(files[0].readBytes())!!.events
        // Kind 144 is MIDI note-on and 128 is note-off. A note-on with velocity 0 also counts as
        // an off.
        val ons = events.filter { it.kind == 144 && it.data2 > 0 }
        val offs = events.filter { it.kind == 128 || (it.kind == 144 && it.data2 == 0) }
        assertEquals(2, ons.size)
        assertTrue("left key lower: $ons", ons[0].data1 < ons[1].data1)
        // The offs come in the same key order as the ons because the first key is released before
        // the second is pressed.
        assertEquals(ons.map { it.data1 }, offs.map { it.data1 })
        // A 300 ms hold should give about 300 ms; the 200–2000 range leaves room for the idle
        // waits around it.
        assertTrue("held about 300 ms: $events", offs[0].timeMs - ons[0].timeMs in 200..2000)
        rule.onNodeWithText("菜单").performClick()
        rule.onNodeWithText("我的音乐").performClick()
        rule.waitForIdle()
        rule.onNodeWithText(files[0].name.removeSuffix(".mid")).assertExists()
    }
}
