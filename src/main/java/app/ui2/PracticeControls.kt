/*
 * Shows three controls: a metronome toggle, a tempo bar and a record toggle. The tempo lives in
 * remembered state that starts at ToneWriter.defaultLimit. That state goes to SessionLauncher,
 * which handles the bar's pointer input, and the bar's fill and label read it back. Whether the
 * metronome is running comes from ToneWriter.loadingState. The recording flag mirrors
 * PerfRecorder.recording and is read again after every record tap.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio.ToneWriter
import app.audio.startMetronome
import app.audio.stopMetronome
import app.midi.player.PerfRecorder
import app.midi.player.saveRecording
import app.midi.player.startRecording
import app.ui.CardComponents
import kotlinx.coroutines.CoroutineScope
import songs.SongStore

/**
 * The keyboard top bar's metronome and recorder: 节拍器 starts and stops the beats, the bar beside
 * it is dragged sideways to set the tempo (40..208, SessionLauncher), 录制 starts a recording and
 * 停止录制 saves it into the song folder, which the library then lists.
 */
@Composable
fun PracticeControls(context: Context, scope: CoroutineScope, message: MutableState<Any?>, songs: MutableState<Any?>) {
    // Remembered for the life of this composition, so a tempo set by dragging survives
    // recomposition but starts again from the default when the controls leave the screen.
    val tempo = remember { mutableStateOf(ToneWriter.defaultLimit) }
    // A copy of the recorder's flag taken once. The click handler refreshes it at the end so the
    // label and highlight follow the recorder.
    val recording = remember { mutableStateOf(PerfRecorder.recording) }
    // Compared with true, so a null or non-Boolean state value counts as stopped and the tap
    // starts the metronome.
    val ticking = ToneWriter.loadingState.value == true
    PanelDefaults.ActionTextButton("节拍器", { if (ticking) stopMetronome() else startMetronome(context, scope) }, primary = ticking, fontSize = 12)
    val shape = RoundedCornerShape(6.dp)
    // pointerInput is keyed on Unit, so the gesture handler starts once and is not restarted when
    // the tempo changes and the bar recomposes.
    Box(
        Modifier.width(64.dp).height(24.dp).clip(shape).background(Color(ThemeColors.getCardColor().toULong()))
            .border(1.dp, Color(ThemeColors.getBorderColor().toULong()), shape).pointerInput(Unit) { SessionLauncher(tempo, this) },
        contentAlignment = Alignment.Center,
    ) {
        // Maps 40..208 onto a 0..1 fill fraction, so 40 is empty, 208 is full, and 124 gives
        // 84/168 = 0.5, half the bar.
        Box(Modifier.align(Alignment.CenterStart).fillMaxHeight().fillMaxWidth((tempo.value - 40) / 168f)
            .background(Color(ThemeColors.getAccentColor().toULong()).copy(alpha = 0.35f)))
        Text("♩${tempo.value}", color = Color(ThemeColors.getTextColor().toULong()), fontSize = 11.sp)
    }
    // The label and the primary highlight both come from the recording flag, so the same button
    // reads 录制 when idle and 停止录制 while recording.
    PanelDefaults.ActionTextButton(if (recording.value) "停止录制" else "录制", {
        if (recording.value) {
            // Stopping writes the take into SongStore.songsDir and gives back the file, or null
            // when there is nothing to save.
            val file = saveRecording(SongStore.songsDir)
            if (file != null) {
                // The song list is reloaded only when a file was written, so the new recording
                // shows up in the library.
                songs.value = CardComponents.loadSongs()
                // Level 1 marks a finished action. The saved file's name is shown without its .mid
                // suffix.
                message.value = Pair("已保存录音：" + file.name.removeSuffix(".mid"), 1)
            } else {
                message.value = Pair("没有录到音符", 0)
            }
        } else {
            startRecording()
        }
        // Read again after either branch, so the button shows the recorder's real state even if
        // starting or saving did not change it.
        recording.value = PerfRecorder.recording
    }, primary = recording.value, fontSize = 12)
}
