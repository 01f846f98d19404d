package screens

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.midi.player.ParsedSong
import app.midi.player.SongPlayer
import app.midi.player.WaterfallConfig
import app.ui2.CollectPendingJob
import app.ui2.ConfettiRenderer
import app.ui2.KeyDef
import app.ui2.TimedEntry

/** The waterfall screen: falling song notes, the keys played and their effects over the keyboard. */
object AppContextHolder {

    /**
     * A song's notes for the waterfall, in time order: each note-on (0x90 with a velocity) up to
     * the next note-off of its key (0x80, or 0x90 with velocity 0), in the track colour [color].
     */
    @JvmStatic
    fun songNotes(song: ParsedSong?, color: Color?): List<TimedEntry> {
        if (song == null) return emptyList()
        val open = HashMap<Int, Long>()
        val notes = ArrayList<TimedEntry>()
        for (event in song.events) {
            val on = event.kind == 0x90 && event.data2 > 0
            if (on || event.kind == 0x80 || event.kind == 0x90) {
                open.remove(event.data1)?.let { notes.add(TimedEntry(it, event.data1, event.timeMs - it, color)) }
                if (on) open[event.data1] = event.timeMs
            }
        }
        for ((key, start) in open) notes.add(TimedEntry(start, key, song.durationMs - start, color))
        return notes.sortedBy { it.timeMillis }
    }

    /**
     * Draws the waterfall each frame with ConfettiRenderer: [songNotes] of [player] fall onto the
     * keyboard line, [heldKeys] (coloured by [keyColors]) rise as blocks, and the hits spawn the
     * effects of [fxLevel] (0 light, 1 standard, 2 rich). [streamNotes] of [streamPlayer] are a
     * second song (a room's), drawn while [streamHits] is not empty and [streamPaused] is false.
     * [followSong] scrolls the keyboard to the song's coming notes ([onFirstKey] gets the new first
     * key of [keyCount] keys); [glowTo] lights a neighbouring key. A new [songVersion] starts the
     * per-song caches over.
     */
    @JvmStatic
    @Composable
    fun screenContent(
        keys: List<KeyDef>,
        songNotes: List<TimedEntry>,
        player: SongPlayer?,
        followSong: Boolean,
        heldKeys: Set<Int>,
        keyColors: LinkedHashMap<Int, Color>,
        streamNotes: List<TimedEntry>,
        songVersion: Long,
        streamPlayer: SongPlayer?,
        streamPaused: Boolean,
        fxLevel: Int,
        config: WaterfallConfig,
        onFirstKey: (Int) -> Unit,
        glowTo: (Int, Float) -> Unit,
        streamHits: List<Any?>,
        keyCount: Int,
        modifier: Modifier,
    ) {
        // The frame clock in nanoseconds; reading it in the draw pass redraws every frame.
        val clock = remember { mutableStateOf(0L) }
        LaunchedEffect(Unit) { CollectPendingJob(clock)(this) }
        val frame = remember { LongArray(1) }
        val spawnTimes = remember { HashMap<Int, Long>() }
        val started = remember { HashMap<Int, Boolean>() }
        val blocks = remember { mutableStateListOf<Any>() }
        val songCaches = remember(songVersion) { Triple(HashMap<Any, Any>(), HashMap<Any, Any>(), HashMap<Any, Any>()) }
        val streamMap = remember { HashMap<Any, Any>() }
        val streamKeyColors = remember { HashMap<Any, Any>() }
        val bursts = remember { mutableStateListOf<Any>() }
        val sparks = remember { mutableStateListOf<Any>() }
        val streaks = remember { mutableStateListOf<Any>() }
        val stars = remember { mutableStateListOf<Any>() }
        val sprites = remember { mutableStateListOf<Any>() }
        val pulse = remember { FloatArray(1) }
        val lastScroll = remember { LongArray(1) }
        val spans = remember { ArrayList<FloatArray>() }
        val keyLanes = remember { IntArray(128) }
        val hitTimes = remember { LongArray(128) }
        val laneTimesB = remember { LongArray(128) }
        val laneTimesC = remember { LongArray(128) }
        val noteTimes = remember { HashMap<Any, Any>() }
        Canvas(modifier) {
            clock.value
            val speed = if (player != null && player.isPlaying()) player.speed.toFloat() else 0f
            ConfettiRenderer(
                fxLevel, frame, keys, config, player, heldKeys, keyColors, spawnTimes, started, blocks, songNotes,
                songCaches.first, songCaches.second, streamPlayer, streamHits, streamPaused, streamNotes, streamMap,
                streamKeyColors, bursts, sparks, streaks, stars, sprites, pulse, lastScroll, followSong,
                keys.firstOrNull()?.midi ?: 0, keys.lastOrNull()?.midi ?: 0, keyCount, onFirstKey, clock, glowTo, speed,
                spans, keyLanes, hitTimes, laneTimesB, laneTimesC, noteTimes, songCaches.third, null, null, null, null, null,
            ).invoke(this)
        }
    }
}
