/*
 * Keeps audio and remote-note state consistent on a one-second cycle that repeats without end.
 * Each pass publishes the engine latency and restarts the stream if it has died. It then switches
 * off remote notes whose timestamp is more than 8 s old and removes them from remoteNoteMap and
 * the four note-state maps. It also discards pending notes older than 15 s and releases active
 * notes missing from the current session through PanelDefaults.releaseRemoteNotes.
 */
package app.ui2

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import app.api.NoteEvent
import com.rennera.piano.audio.AudioEngine
import kotlinx.coroutines.delay
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs every second: publishes the audio latency, restarts a dead stream
 * and releases stale or no longer used remote notes.
 */
internal suspend fun noteStatePoller(
    audioEngine: AudioEngine,
    remoteNoteMap: ConcurrentHashMap<Int, Any?>,
    pendingNoteMap: java.util.concurrent.ConcurrentHashMap<Int, Any?>,
    activeNotes: MutableSet<Int>,
    latencyState: MutableState<Any?>,
    noteTimestamps: MutableState<Any?>,
    noteTimestampsState: MutableState<Any?>,
    noteStateA: MutableState<Any?>,
    noteStateB: MutableState<Any?>,
    sessionState: MutableState<Any?>,
): Nothing {
    while (true) {
        // The delay comes first, so the first pass runs one second after start, and cancelling the
        // coroutine stops the loop here.
        delay(1000)
        val lat = audioEngine.latencyMs
        PanelDefaults.accentColors
        latencyState.value = lat
        if (!audioEngine.streamAlive()) {
            audioEngine.start()
        }
        // ── auto note-off sweep (notes whose timestamp is older than 8 s) ──
        val sweepNow = SystemClock.elapsedRealtime()
        val ts = noteTimestamps.value as Map<Int, Any?>
        // Keys come from noteTimestamps but ages come from noteTimestampsState, and a missing or
        // null time counts as not overdue. Example: with sweepNow at 20000 and a time of 11000,
        // 11000 < 12000, so the note is overdue.
        val overdue = ts.filter { (idx, _) ->
            (noteTimestampsState.value as Map<Int, Long?>)[idx]?.let { it < sweepNow - 8000 }
                ?: false
        }
        if (overdue.isNotEmpty()) {
            overdue.forEach { (idx, _) ->
                audioEngine.noteOffRemote(idx)
                remoteNoteMap.remove(idx)
            }
            noteTimestamps.value = (noteTimestamps.value as Map<Int, Any?>).filterKeys {
                it !in overdue.keys
            }
            noteTimestampsState.value = (noteTimestampsState.value as Map<Int, Long?>).filterKeys {
                it !in overdue.keys
            }
            noteStateA.value = (noteStateA.value as Map<Int, Any?>) - overdue.keys
            noteStateB.value = (noteStateB.value as Map<Int, Any?>) - overdue.keys
        }
        // ── drop pending entries older than 15 s ──
        if (pendingNoteMap.isNotEmpty()) {
            // Each value is a Pair whose second element is a time, and the keys are collected
            // before any removal. Example: with sweepNow at 30000 and a time of 14000, the age is
            // 16000, which exceeds 15000, so the entry is dropped.
            pendingNoteMap.entries
                .filter { sweepNow - ((it.value as Pair<*, *>).second as Number).toLong() > 15000L }
                .map { it.key }
                .forEach { key ->
                    pendingNoteMap.remove(key)
                    // Only notes without a remote mapping are switched off here
                    if (remoteNoteMap[key] == null) {
                        audioEngine.noteOffRemote(key)
                    }
                }
        }
        // ── release notes that are no longer part of the current session ──
        val songNotes = (sessionState.value as NoteEvent?)
            ?.members?.map { it.id }?.toHashSet()
        // With no session, or a session without members, songNotes is null and no note is
        // released.
        if (songNotes != null) {
            // filterNot copies the matches into a new list, so activeNotes can be changed inside
            // the loop below.
            val dropped = activeNotes.filterNot { it in songNotes }
            for (midiNote in dropped) {
                activeNotes.remove(midiNote)
                PanelDefaults.releaseRemoteNotes(pendingNoteMap, remoteNoteMap, audioEngine, midiNote)
            }
        }
    }
}
