package app.midi

import app.midi.player.SongEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MidiParserTest {
    private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

    private fun track(vararg v: Int) = bytes(0x4D, 0x54, 0x72, 0x6B, 0, 0, 0, v.size) + bytes(*v)

    @Test
    fun tempoChangeAndRunningStatusGiveNoteTimesInMs() {
        // Format 1, two tracks, 480 ticks per quarter.
        val header = bytes(0x4D, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 1, 0, 2, 0x01, 0xE0)
        // Tempo track: 120 bpm, then 60 bpm from tick 960 (= 1000 ms).
        val tempo = track(0, 0xFF, 0x51, 3, 0x07, 0xA1, 0x20, 0x87, 0x40, 0xFF, 0x51, 3, 0x0F, 0x42, 0x40, 0, 0xFF, 0x2F, 0)
        // C4 on at 0 and off (velocity 0, running status) at 480; E4 on (running status) at 960,
        // off at 1440; sustain pedal down at 1440.
        val notes = track(
            0, 0x90, 60, 100, 0x83, 0x60, 60, 0, 0x83, 0x60, 64, 100,
            0x83, 0x60, 0x80, 64, 0, 0, 0xB0, 64, 127, 0, 0xFF, 0x2F, 0,
        )
        val song = MidiParser.parse(header + tempo + notes)!!
        assertEquals(
            listOf(
                SongEvent(0, 144, 60, 100), SongEvent(500, 144, 60, 0), SongEvent(1000, 144, 64, 100),
                SongEvent(2000, 128, 64, 0), SongEvent(2000, 176, 64, 127),
            ),
            song.events,
        )
        assertEquals(120, song.bpm)
        assertEquals(2000L, song.durationMs)
        assertNull(MidiParser.parse("not a midi file".toByteArray()))
    }
}
