package app.midi.player

import app.dortavo.ui.AppIcons
import app.log.Logger
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Starts a new recording: the old events go, times count from now. */
fun startRecording() {
    PerfRecorder.events.clear()
    PerfRecorder.startMs = System.currentTimeMillis()
    PerfRecorder.recording = true
    Logger.log("Record", "开始录制")
}

/**
 * Ends the recording and saves it in [dir] as a standard MIDI file: format 0, one track from
 * AppIcons.encodeTrack, whose deltas are milliseconds, so 500 ticks per quarter at the default
 * 120 bpm make one tick one millisecond. Gives the file, or null when no note was played.
 */
fun saveRecording(dir: File): File? {
    PerfRecorder.recording = false
    val events = ArrayList(PerfRecorder.events)
    if (events.none { it.type == 144 }) {
        Logger.log("Record", "停止录制，没有音符")
        return null
    }
    val track = AppIcons.encodeTrack(events)
    val bytes = ByteArrayOutputStream()
    DataOutputStream(bytes).apply {
        writeBytes("MThd")
        writeInt(6)
        writeShort(0)
        writeShort(1)
        writeShort(500)
        writeBytes("MTrk")
        writeInt(track.size)
        write(track)
    }
    val file = File(dir, "录音_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".mid")
    file.writeBytes(bytes.toByteArray())
    Logger.log("Record", "已保存：" + file.name + "（" + events.size + " 个事件）")
    return file
}
