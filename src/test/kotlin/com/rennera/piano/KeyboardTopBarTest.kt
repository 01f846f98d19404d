/*
 * Plays the on-screen keyboard through MainActivity and checks what it sounds in two ways.
 * soundingNotes reads AudioEngine's synth field by reflection and lists the active voices on
 * channel 0. level takes the RMS of the AudioTrack data that a Robolectric listener puts in
 * written. playKey combines them: it presses a key, samples the notes, releases, measures the
 * tail, and then waits so the next call starts in silence. The test uses these to check 高八度, the
 * saved firstNote, 延音, and a drag on the key-count control.
 */
package com.rennera.piano

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.rennera.piano.audio.AudioEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import java.util.concurrent.LinkedBlockingQueue
import javax.sound.midi.Synthesizer

/** From the program's start: the keyboard's top bar shifts the octave, sets the key count and holds notes (延音). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class KeyboardTopBarTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * The AudioTrack listener fills this queue on the writer's thread and level drains it on the
     * test thread, so a thread-safe queue is used.
     */
    private val written = LinkedBlockingQueue<ByteArray>()

    /** The notes the engine's synthesizer is sounding on the local channel. */
    private fun soundingNotes(): Set<Int> {
        // get(null) reads synth as a static field, which needs no instance.
        val field = AudioEngine::class.java.getDeclaredField("synth").apply { isAccessible = true }
        // voiceStatus has one entry per synthesizer voice. Inactive voices and other channels are
        // dropped, and toSet merges several voices playing the same note.
        return (field.get(null) as Synthesizer).voiceStatus.filter { it.active && it.channel == 0 }.map { it.note }.toSet()
    }

    /** Root mean square of the 16-bit samples the engine writes over the next 200 ms. */
    private fun level(): Double {
        written.clear()
        Thread.sleep(200)
        return rms(written.toList())
    }

    /** Touches the middle of the keys, returns the notes sounding while held and the level 1 s after release. */
    private fun playKey(): Pair<Set<Int>, Double> {
        rule.onRoot().performTouchInput { down(Offset(width * 0.5f, height * 0.85f)) }
        // The 100 ms gives the engine time to start the voice before it is sampled.
        Thread.sleep(100)
        val notes = soundingNotes()
        rule.onRoot().performTouchInput { up() }
        // One second after release a plain note has mostly faded while a note held by 延音 still
        // sounds, and the 延音 check depends on that difference.
        Thread.sleep(1000)
        val after = level()
        // The extra 2.5 s lets even a held note die away before the next playKey measures.
        Thread.sleep(2500)
        return notes to after
    }

    @Test
    fun octaveKeyCountAndSustainFromTheTopBar() {
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written.add(data.copyOf()) }
        rule.onNodeWithText("开始弹琴").performClick()
        rule.waitForIdle()
        val (before, plain) = playKey()
        rule.onNodeWithText("高八度").performClick()
        rule.waitForIdle()
        val (after, _) = playKey()
        // Exactly one note must sound under the touched point, so before.first() is that key.
        assertEquals(1, before.size)
        // For example, if the middle key sounded 48, the same spot must sound 60 after one 高八度.
        assertTrue("a key an octave higher sounds ($before → $after)", (before.first() + 12) in after)
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rennera_settings", 0)
        // The setting is read from the "rennera_settings" file with mode 0. A missing key falls
        // back to 0 and fails the check.
        assertEquals(60, prefs.getInt("firstNote", 0))

        rule.onNodeWithText("延音").performClick()
        rule.waitForIdle()
        val (_, held) = playKey()
        // plain is the tail of the first key without 延音, so the held tail must be more than three
        // times louder.
        assertTrue("延音 keeps the note after release ($held vs $plain)", held > plain * 3)

        val label = rule.onNodeWithText("24键").fetchSemanticsNode().boundsInRoot
        rule.onRoot().performTouchInput {
            val y = (label.top + label.bottom) / 2
            // mapLeft is (6 + 140) dp left of the 24键 label, converted to pixels with density. The
            // drag starts 2 px to the right of that point and slides to the label's left edge.
            val mapLeft = label.left - (6 + 140) * density
            down(Offset(mapLeft + 2f, y))
            moveTo(Offset(label.left, y))
            up()
        }
        rule.waitForIdle()
        // fetchSemanticsNode throws if no 88键 node exists, so this line is the assertion that the
        // drag changed the key count.
        rule.onNodeWithText("88键").fetchSemanticsNode()
    }
}
