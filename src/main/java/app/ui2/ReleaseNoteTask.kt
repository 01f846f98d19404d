/*
 * After delayMillis, releases noteNumber locally from activeNotes, the engine and pressedKeys,
 * then sends the event to the remote client only when a session exists and the sustain flag reads
 * true.
 */
package app.ui2

import app.api.NoteEvent

class ReleaseNoteTask(
    val delayMillis: Long,
    val activeNotes: MutableMap<Int, Any>,
    val noteNumber: Int,
    val engine: com.rennera.piano.audio.AudioEngine,
    val client: app.api.RemoteRoomClient,
    val pressedKeys: androidx.compose.runtime.MutableState<Set<Int>>,
    val sessionState: androidx.compose.runtime.MutableState<NoteEvent?>,
    val sustainPedal: androidx.compose.runtime.MutableState<Boolean>,
) {
    suspend fun run() {
        kotlinx.coroutines.delay(delayMillis)
        activeNotes.remove(noteNumber)
        engine.noteOff(noteNumber)
        // Set subtraction builds a new set, so this assignment replaces the state value; an absent
        // note leaves it equal.
        pressedKeys.value = pressedKeys.value - noteNumber
        if (sessionState.value != null && PanelDefaults.getFlag(sustainPedal)) {
            client.sendNoteEvent(noteNumber)
        }
    }
}
