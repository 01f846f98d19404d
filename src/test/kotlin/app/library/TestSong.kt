package app.library

/** A standard MIDI file (format 0, 480 ticks a quarter at 120 bpm) playing [notes] one after another, one second each. */
fun testSong(vararg notes: Int): ByteArray {
    val out = java.io.ByteArrayOutputStream()
    for (note in notes) {
        out.write(byteArrayOf(0, 0x90.toByte(), note.toByte(), 100))
        out.write(byteArrayOf(0x87.toByte(), 0x40, 0x80.toByte(), note.toByte(), 0))
    }
    out.write(byteArrayOf(0, 0xFF.toByte(), 0x2F, 0))
    val track = out.toByteArray()
    val n = track.size
    return byteArrayOf(0x4D, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 0, 0, 1, 0x01, 0xE0.toByte()) +
        byteArrayOf(0x4D, 0x54, 0x72, 0x6B, (n shr 24).toByte(), (n shr 16).toByte(), (n shr 8).toByte(), n.toByte()) + track
}
