package app.midi

import app.midi.player.ParsedSong
import app.midi.player.SongEvent

/**
 * Reads a Standard MIDI File (format 0, 1 or 2) into the events SongPlayer plays: note off (128),
 * note on (144) and control change (176), channel dropped, times in ms through the tempo map,
 * merged over all tracks and sorted by time. Gives null for bytes that are not a MIDI file.
 */
object MidiParser {
    @JvmStatic
    fun parse(bytes: ByteArray): ParsedSong? = try {
        read(bytes)
    } catch (e: Exception) {
        null
    }

    private fun read(b: ByteArray): ParsedSong? {
        fun u8(i: Int) = b[i].toInt() and 0xFF
        fun u16(i: Int) = (u8(i) shl 8) or u8(i + 1)
        fun u32(i: Int) = (u16(i).toLong() shl 16) or u16(i + 2).toLong()
        fun tag(i: Int) = String(b, i, 4, Charsets.US_ASCII)
        if (b.size < 14 || tag(0) != "MThd") return null
        val division = u16(12)
        if (division == 0) return null
        // (tick, kind, data1, data2) per track event, and (tick, microseconds per quarter) per tempo.
        val raw = ArrayList<LongArray>()
        val tempos = ArrayList<LongArray>()
        var endTick = 0L
        var pos = 8 + u32(4).toInt()
        while (pos + 8 <= b.size) {
            val end = minOf(pos + 8 + u32(pos + 4), b.size.toLong()).toInt()
            if (tag(pos) == "MTrk") {
                var p = pos + 8
                var tick = 0L
                var status = 0
                fun varLen(): Int {
                    var v = 0
                    do {
                        val c = u8(p++)
                        v = (v shl 7) or (c and 0x7F)
                    } while (c and 0x80 != 0)
                    return v
                }
                while (p < end) {
                    tick += varLen()
                    // A data byte where a status byte belongs reuses the last channel status.
                    val s = if (u8(p) and 0x80 != 0) u8(p++) else status
                    if (s < 0xF0) status = s
                    when {
                        s == 0xFF -> {
                            val type = u8(p++)
                            val len = varLen()
                            if (type == 0x51 && len == 3) tempos.add(longArrayOf(tick, ((u16(p).toLong() shl 8) or u8(p + 2).toLong())))
                            p += len
                            if (type == 0x2F) break
                        }
                        s == 0xF0 || s == 0xF7 -> p += varLen()
                        s < 0x80 -> return null
                        else -> {
                            val kind = s and 0xF0
                            val d1 = u8(p++)
                            val d2 = if (kind == 0xC0 || kind == 0xD0) 0 else u8(p++)
                            if (kind == 0x80 || kind == 0x90 || kind == 0xB0) raw.add(longArrayOf(tick, kind.toLong(), d1.toLong(), d2.toLong()))
                        }
                    }
                }
                endTick = maxOf(endTick, tick)
            }
            pos = end
        }
        tempos.sortBy { it[0] }
        fun toMs(tick: Long): Long {
            if (division and 0x8000 != 0) {
                // SMPTE time: -fps in the high byte (-29 is 29.97 drop frame), ticks per frame in the low byte.
                val fps = 256 - (division shr 8)
                return (tick * 1000.0 / ((if (fps == 29) 29.97 else fps.toDouble()) * (division and 0xFF))).toLong()
            }
            // Ticks per quarter note; 500000 us per quarter (120 bpm) until the first tempo event.
            var us = 0.0
            var lastTick = 0L
            var tempo = 500000L
            for (t in tempos) {
                if (t[0] >= tick) break
                us += (t[0] - lastTick).toDouble() * tempo / division
                lastTick = t[0]
                tempo = t[1]
            }
            return ((us + (tick - lastTick).toDouble() * tempo / division) / 1000).toLong()
        }
        val events = ArrayList<SongEvent>(raw.size)
        // A stable sort keeps each track's order among events at the same tick.
        for (e in raw.sortedBy { it[0] }) events.add(SongEvent(toMs(e[0]), e[1].toInt(), e[2].toInt(), e[3].toInt()))
        val bpm = tempos.firstOrNull()?.let { Math.round(60000000.0 / it[1]).toInt() } ?: 120
        return ParsedSong(bpm, events, toMs(endTick))
    }
}
