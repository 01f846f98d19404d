package app.midi.player

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The coroutine playback loop. Derives the song position from the wall clock scaled by the
 * player's speed, dispatches due events as it crosses them, reports progress to
 * [SongPlayer.progressSink] and checks again every 5 ms.
 */
class FrameClockLoop(private val loop: SongPlayer) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val events = loop.song.events
            var cursor = 0
            // Skip anything already behind the resume point (events at it still fire, so a
            // note at 0 ms plays from the start).
            while (cursor < events.size && events[cursor].timeMs < loop.basePositionMs) cursor++

            while (true) {
                // Cancelling the job (pause, seek and stop do) ends the loop within one 5 ms tick. The
                // loop's own job is checked: a dispatcher that starts it at once runs this before
                // play() stores playbackJob.
                if (!scope.isActive) return

                val now = System.currentTimeMillis()
                // Example: base 2000 ms, 500 ms elapsed at speed 1.5 gives position 2750 ms.
                val songPos = loop.basePositionMs + ((now - loop.startWallMs) * loop.speed).toLong()
                loop.positionMs = songPos

                var fired = false
                // After a late tick, several events can fire together, still in list order.
                while (cursor < events.size && events[cursor].timeMs <= songPos) {
                    SongPlayer.handleEvent(loop, events[cursor])
                    cursor++
                    fired = true
                }
                if (fired) loop.progressSink(loop.positionMs, loop.song.durationMs)

                // Ends only after every event has fired and the duration is passed; the position
                // is clamped to durationMs.
                if (cursor >= events.size && songPos >= loop.song.durationMs) {
                    loop.positionMs = loop.song.durationMs
                    loop.progressSink(loop.positionMs, loop.song.durationMs)
                    loop.releaseAll()
                    loop.playbackJob = null
                    loop.listener()
                    return
                }
                delay(5)
            }
        } catch (c: CancellationException) {
            // Held notes are released on cancellation too; rethrowing lets the cancellation
            // complete.
            loop.releaseAll()
            throw c
        }
    }
}
