package com.rennera.piano

import kotlin.math.sqrt

/** Root mean square of the 16-bit little-endian samples in [chunks] (what the engine wrote to AudioTrack). */
fun rms(chunks: Collection<ByteArray>): Double {
    var sum = 0.0
    var n = 0
    for (chunk in chunks) {
        var i = 0
        while (i + 1 < chunk.size) {
            val s = (chunk[i].toInt() and 0xff) or (chunk[i + 1].toInt() shl 8)
            sum += s.toDouble() * s
            n++
            i += 2
        }
    }
    return if (n == 0) 0.0 else sqrt(sum / n)
}
