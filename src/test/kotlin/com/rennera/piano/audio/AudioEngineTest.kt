/*
 * Drives AudioEngine directly, without the UI. It loads TimGM6mb.sf2 from the assets, starts the
 * stream, plays notes, and takes the RMS of what ShadowAudioTrack hands to the listener. The
 * engine is process-wide state, so tearDown silences notes, resets effects to FxSettings.DEFAULT,
 * stops the stream and removes the listener after each test. The tests check three things: a note
 * sounds and fades after release, a pitch shift applied while a key is held leaves no hanging
 * note, and an echo lengthens the tail. loadFontFile must also fail on a missing file.
 */
package com.rennera.piano.audio

import com.rennera.piano.rms
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.audio.FxDistortion
import app.audio.FxEcho
import app.audio.FxReverb
import app.audio.FxSettings
import app.audio.VoiceSettings
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack

@RunWith(RobolectricTestRunner::class)
class AudioEngineTest {
    private val written = java.util.concurrent.LinkedBlockingQueue<ByteArray>()
    /**
     * copyOf keeps a snapshot of each chunk that no longer depends on the array passed to the
     * callback.
     */
    private val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> written.add(data.copyOf()) }

    /**
     * Effects are reset and the stream stopped here so the next test starts from a quiet engine
     * with default settings.
     */
    @After
    fun tearDown() {
        AudioEngine.allNotesOff()
        AudioEngine.applyFx(FxSettings.DEFAULT)
        AudioEngine.stop()
        ShadowAudioTrack.removeAudioDataListener(listener)
    }

    /** Root mean square of the 16-bit samples written over the next [ms] milliseconds. */
    private fun levelOver(ms: Long): Double {
        // The first 60 ms pass before the queue is cleared, so chunks written before the window
        // are thrown away and only the following ms count.
        Thread.sleep(60)
        written.clear()
        Thread.sleep(ms)
        return rms(written.toList())
    }

    @Test
    fun builtInFontRendersNoteUntilReleased() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ShadowAudioTrack.addAudioDataListener(listener)
        assertTrue(AudioEngine.loadDortaVo(context.assets, "TimGM6mb.sf2", context.cacheDir.absolutePath))
        AudioEngine.start()
        assertTrue(AudioEngine.streamAlive())
        val silence = levelOver(150)
        AudioEngine.noteOn(60, 110)
        val playing = levelOver(200)
        // The two bounds, an absolute 300 and ten times the silence level, stop both a noisy floor
        // and a faint note from passing.
        assertTrue("note renders ($playing vs $silence)", playing > 300 && playing > silence * 10)
        AudioEngine.noteOff(60)
        // The 1.5 s wait lets the release tail decay before the level is measured.
        Thread.sleep(1500)
        val released = levelOver(150)
        assertTrue("released note fades ($released vs $playing)", released < playing / 10)
        // A pitch shift switched on while a key is held does not keep that key's note sounding.
        AudioEngine.noteOn(60, 110)
        AudioEngine.applyVoice(VoiceSettings.copy(VoiceSettings.DEFAULT, false, "", 0, 0, false, 0, 0f, 0f, 0f, 0, true, 5, 2047))
        AudioEngine.noteOff(60)
        // The default voice is restored so the notes that follow play unshifted.
        AudioEngine.applyVoice(VoiceSettings.DEFAULT)
        // A held piano note is still loud 300 ms on; a released one is near silence.
        Thread.sleep(300)
        val shifted = levelOver(150)
        assertTrue("note held across a pitch shift fades ($shifted vs $playing)", shifted < playing / 10)
    }

    @Test
    fun effectsChangeTheRenderedSound() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ShadowAudioTrack.addAudioDataListener(listener)
        AudioEngine.loadDortaVo(context.assets, "TimGM6mb.sf2", context.cacheDir.absolutePath)
        AudioEngine.start()
        AudioEngine.noteOn(48, 100)
        // Releasing at once makes the dry baseline the 1.2 s tail of a very short note.
        AudioEngine.noteOff(48)
        Thread.sleep(1200)
        val dry = levelOver(200)
        // An echo of 300 ms with feedback keeps the released note sounding.
        AudioEngine.applyFx(FxSettings(FxDistortion(), FxReverb(), FxEcho(300, 80, 80, true)))
        AudioEngine.noteOn(48, 100)
        Thread.sleep(100)
        AudioEngine.noteOff(48)
        Thread.sleep(1200)
        val echoed = levelOver(200)
        // With the echo's feedback, the tail must be more than three times the dry one.
        assertTrue("echo tail ($echoed vs dry $dry)", echoed > dry * 3)
        // loadFontFile must return false for a path that does not exist.
        assertFalse(AudioEngine.loadFontFile(context.cacheDir.absolutePath + "/missing.sf2"))
    }
}
