package app.ui2

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.RemoteRoomClient
import app.audio.FxSettings
import app.audio.VoiceSettings
import app.log.Logger
import app.midi.player.PerfRecorder
import app.midi.player.SongPlayer
import app.midi.player.StoredSong
import app.util.AppHelpers
import com.rennera.piano.audio.AudioEngine
import app.midi.MidiParser
import kotlinx.coroutines.CoroutineScope
import midi.MidiConnector
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONArray
import sound.SoundFontStore
import java.io.File
import org.json.JSONObject

/**
 * The shared statics of the panels: state helpers, the top bar's entries, the player's start and
 * stop, the keyboard's note handling, the settings savers and the account reset. Java calls the
 * members statically, so each is @JvmStatic or @JvmField.
 */
object PanelDefaults {

    // ── lists ──

    /** Player colours, one per room slot (chat nick, waterfall track). */
    @JvmField
    val accentColors: List<Color> = listOf(
        Color(0xFF4FC3F7), Color(0xFFFFB74D), Color(0xFF81C784), Color(0xFFE57373),
        Color(0xFFBA68C8), Color(0xFFFFF176), Color(0xFF4DB6AC), Color(0xFFF06292),
    )

    /** Every entry of the top-bar menu, in menu order. "midi" is drawn as the device card. */
    @JvmField
    val noteList: List<String> = listOf("mode", "midi", "sustain", "octaveDown", "octaveUp", "waterfall", "music", "friends", "settings", "home")

    /** The entries pinned to the top bar until the user changes them. */
    @JvmField
    val defaultSlots: List<String> = listOf("mode", "sustain", "octaveDown", "octaveUp")

    private val noteMap: Map<String, String> = mapOf(
        "midi" to "MIDI 设备",
        "sustain" to "延音",
        "octaveDown" to "低八度",
        "octaveUp" to "高八度",
        "waterfall" to "瀑布流",
        "music" to "我的音乐",
        "friends" to "好友",
        "settings" to "设置",
        "home" to "主页",
    )

    /** Menu label of each entry ("mode" is labelled from the broadcast state instead). */
    @JvmStatic
    fun getNoteMap(): Map<String, String> = noteMap

    /** Menu icon of each entry. */
    @JvmStatic
    fun getSettingMap(): Map<String, ImageVector> = mapOf(
        "mode" to Icons.Outlined.Share,
        "sustain" to Icons.Outlined.Lock,
        "octaveDown" to Icons.Outlined.KeyboardArrowDown,
        "octaveUp" to Icons.Outlined.KeyboardArrowUp,
        "waterfall" to Icons.Outlined.Refresh,
        "music" to Icons.Outlined.Star,
        "friends" to Icons.Outlined.Email,
        "settings" to Icons.Outlined.Settings,
        "home" to Icons.Outlined.Home,
    )

    // ── state reads and writes ──

    @JvmStatic fun getFlag(state: State<Boolean>): Boolean = state.value
    @JvmStatic fun getTimestamp(state: State<Long>): Long = state.value
    @JvmStatic fun getSpeedValue2(state: State<Double>): Double = state.value
    @JvmStatic fun getCount(state: State<Int>): Int = state.value
    @JvmStatic fun getActiveNotes(state: State<Set<Any?>>): Set<Any?> = state.value
    @JvmStatic fun getListState(state: State<List<Any?>>): List<Any?> = state.value

    /** A position state's Offset, packed into a long as Compose packs it (x high, y low bits). */
    @JvmStatic
    fun readLong(state: State<Offset>): Long {
        val offset = state.value
        return (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)
    }

    /** Own player id in the room, -1 before the room has placed this player. */
    @JvmStatic
    fun pidOf(selfPlayer: State<Int?>): Int = selfPlayer.value ?: -1

    @JvmStatic fun setFlag(state: MutableState<in Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun clearFlag(state: MutableState<in Boolean>) { state.value = false }
    @JvmStatic fun setIntState(state: MutableState<in Int>, value: Int) { state.value = value }
    @JvmStatic fun setBanner(state: MutableState<in String?>, text: String?) { state.value = text }

    /** Shows a notice unless the user has acknowledged this text (SetTextAction stores its hash). */
    @JvmStatic
    fun updateNotice(state: MutableState<in String?>, text: String) {
        if (AppHelpers.prefs?.getString("noticeAck", null) != text.hashCode().toString()) {
            state.value = text
        }
    }

    /** Keeps the DM unread counts in state and in prefs. */
    @JvmStatic
    fun saveUnreadCounts(state: MutableState<Map<String, Int>>, counts: Map<String, Int>) {
        state.value = counts
        AppHelpers.prefs?.edit()?.putString("dmUnread", JSONObject(counts).toString())?.apply()
    }

    // ── colours ──

    /** The colour of a player slot or track, from the palette held in the state. */
    @JvmStatic
    fun getNoteDelay(colors: State<List<Color>>, slot: Int): Long {
        val palette = colors.value
        return palette[Math.floorMod(slot, palette.size)].value.toLong()
    }

    /** Blends two packed colours: fraction 0 gives from, 1 gives to. */
    @JvmStatic
    fun interpolateColor(from: Long, to: Long, fraction: Float): Long =
        lerp(Color(from.toULong()), Color(to.toULong()), fraction).value.toLong()

    // ── keyboard ──

    /**
     * A key went down on the on-screen keyboard: cancels a pending release of that note, plays it
     * with the voice's velocity curve, records it, marks it pressed and sounding, and sends it to
     * the room while broadcasting there.
     */
    @JvmStatic
    fun handleNoteOn(
        releaseJobs: MutableMap<Int, Job>,
        engine: AudioEngine,
        client: RemoteRoomClient,
        voice: State<VoiceSettings>,
        pressedNotes: MutableState<Set<Int>>,
        heldNotes: MutableState<Set<Int>>,
        velocities: MutableState<Map<Int, Int>>,
        room: State<Any?>,
        broadcast: MutableState<Boolean>,
        note: Int,
        velocity: Int,
    ) {
        releaseJobs.remove(note)?.cancel(null)
        val v = voice.value.applyCurve(velocity).coerceIn(1, 127)
        engine.noteOn(note, v)
        PerfRecorder.record(144, note, v)
        pressedNotes.value = pressedNotes.value + note
        heldNotes.value = heldNotes.value + note
        velocities.value = velocities.value + (note to v)
        if (room.value != null && broadcast.value) {
            client.sendPacket(3, JSONArray().put(note).put(v).put(System.currentTimeMillis()))
        }
    }

    /**
     * A key went up: it is no longer pressed; the note is released by a ReleaseNoteTask, after the
     * touch-sustain time when that is on, else at once.
     */
    @JvmStatic
    fun handleNoteOff(
        releaseJobs: MutableMap<Int, Job>,
        scope: CoroutineScope,
        engine: AudioEngine,
        client: RemoteRoomClient,
        pressedNotes: MutableState<Set<Int>>,
        velocities: MutableState<Map<Int, Int>>,
        touchSustain: State<Boolean>,
        sustainMs: State<Int>,
        heldNotes: MutableState<Set<Int>>,
        room: MutableState<app.api.NoteEvent?>,
        broadcast: MutableState<Boolean>,
        note: Int,
    ) {
        pressedNotes.value = pressedNotes.value - note
        velocities.value = velocities.value - note
        PerfRecorder.record(128, note, 0)
        val delayMs = if (touchSustain.value) sustainMs.value.toLong() else 0L
        @Suppress("UNCHECKED_CAST")
        val task = ReleaseNoteTask(delayMs, releaseJobs as MutableMap<Int, Any>, note, engine, client, heldNotes, room, broadcast)
        releaseJobs.remove(note)?.cancel(null)
        releaseJobs[note] = scope.launch { task.run() }
    }

    /** Drag on the key-count handle ended: the typed count (14..88, else the old one) is taken. */
    @JvmStatic
    fun setKeyCount(keyCount: MutableState<Int>, input: MutableState<String>, shown: MutableState<String>, count: Int) {
        val keys = count.coerceIn(14, 88)
        keyCount.value = keys
        input.value = keys.toString()
        shown.value = keys.toString()
    }

    // ── room voices ──

    /** A player's pedal came up: the notes that waited on it stop, unless replayed since. */
    @JvmStatic
    fun releaseRemoteNotes(pendingReleases: MutableMap<Int, Any?>, remoteVoices: Map<Int, Any?>, engine: AudioEngine, pid: Int) {
        val waiting = pendingReleases.entries.filter { ((it.value as Pair<*, *>).first as Number).toInt() == pid }.map { it.key }
        for (pitch in waiting) {
            pendingReleases.remove(pitch)
            if (remoteVoices[pitch] == null) {
                engine.noteOffRemote(pitch)
            }
        }
    }

    /** Silences every note other players hold. */
    @JvmStatic
    fun releaseAllRemote(remoteVoices: Map<Int, Any?>, engine: AudioEngine, heldNotes: State<Map<Int, Int>>) {
        for (pitch in remoteVoices.keys + heldNotes.value.keys) {
            engine.noteOffRemote(pitch)
        }
    }

    /** Stops the room's shared song and clears what it lit. */
    @JvmStatic
    fun resetPlayback(
        engine: AudioEngine,
        player: MutableState<SongPlayer?>,
        songPid: MutableState<Int?>,
        songTitle: MutableState<String?>,
        songNotes: MutableState<List<Any?>>,
        trackPids: MutableState<Set<Int>>,
        heldNotes: MutableState<Map<Int, Int>>,
        activeKeys: MutableState<Set<Int>>,
        songFinished: MutableState<Boolean>,
    ) {
        player.value?.stop()
        player.value = null
        songPid.value = null
        songTitle.value = null
        songNotes.value = emptyList()
        trackPids.value = emptySet()
        engine.setHeavyLoad(false)
        for (note in activeKeys.value) {
            engine.noteOffRemote(note)
        }
        activeKeys.value = emptySet()
        songFinished.value = false
        heldNotes.value = emptyMap()
    }

    // ── song player ──

    /**
     * Plays a stored song from the start: the old player stops, a SongPlayer is built whose notes
     * go to the engine and the keyboard (NoteOnHandler, PianoActionHandler), whose ticks go to
     * PlaybackProgressTask and whose end goes to PlaybackResetTask (its states in the order of its
     * own resetSongPlayback call; it starts the song queued in [queue], if any).
     */
    @JvmStatic
    fun resetSongPlayback(
        scope: CoroutineScope,
        engine: AudioEngine,
        client: RemoteRoomClient,
        player: MutableState<Any?>,
        songs: MutableState<Any?>,
        voice: MutableState<Any?>,
        lastUpdate: MutableState<Any?>,
        currentId: MutableState<Any?>,
        duration: MutableState<Any?>,
        position: MutableState<Any?>,
        velocities: MutableState<Any?>,
        litNotes: MutableState<Any?>,
        lastSeek: MutableState<Any?>,
        message: MutableState<Any?>,
        sync: MutableState<Any?>,
        room: MutableState<Any?>,
        queue: MutableState<Any?>,
        speed: MutableState<Any?>,
        playing: MutableState<Any?>,
        pending: MutableState<Any?>,
        trackPids: MutableState<Any?>,
        selfPid: MutableState<Any?>,
        song: StoredSong,
    ) {
        (player.value as SongPlayer?)?.stop()
        player.value = null
        val bytes = song.file.readBytes()
        val parsed = MidiParser.parse(bytes)
        if (parsed == null) {
            Logger.log("Player", "无法解析：" + song.title)
            return
        }
        val adds = LinkedHashSet<Int>()
        val removes = LinkedHashSet<Int>()
        val updates = LinkedHashMap<Int, Int>()
        val counter = kotlin.jvm.internal.Ref.IntRef()
        @Suppress("UNCHECKED_CAST")
        val p = SongPlayer(
            parsed,
            scope,
            NoteOnHandler(engine, counter, adds, updates, voice, litNotes, velocities) as (Int, Int) -> Unit,
            PianoActionHandler(engine, counter, removes, litNotes, velocities) as (Int) -> Unit,
            ControlChangeHandler(engine) as (Int, Int) -> Unit,
            PlaybackProgressTask(adds, removes, updates, counter, client, litNotes, velocities, lastUpdate, position, duration, sync, room, lastSeek, speed) as (Long, Long) -> Unit,
            PlaybackResetTask(adds, removes, updates, counter, engine, client, queue.value as String?, playing, litNotes, position, player, sync, room, trackPids, selfPid, songs, scope, voice, lastUpdate, currentId, duration, velocities, lastSeek, message, queue, speed, pending) as () -> Unit,
        )
        currentId.value = song.id
        duration.value = parsed.durationMs
        position.value = 0L
        player.value = p
        p.setSpeed(speed.value as Double)
        p.play()
        playing.value = true
        // In a room the song is shared: the others get its track (packet 9) and follow its progress.
        if (room.value != null) {
            sync.value = true
            client.sendTrack(song.title, bytes, 0, speed.value as Double)
            @Suppress("UNCHECKED_CAST")
            trackPids.value = (trackPids.value as Set<Int>) + (selfPid.value as Int)
        }
        Logger.log("Player", "播放：" + song.title)
    }

    /** Play/pause of the current song; a synced room hears the new position. */
    @JvmStatic
    fun togglePlayback(
        client: RemoteRoomClient,
        player: MutableState<Any?>,
        playing: MutableState<Any?>,
        sync: MutableState<Any?>,
        room: MutableState<Any?>,
        pending: MutableState<Any?>,
        songs: MutableState<Any?>,
        currentId: MutableState<Any?>,
        position: MutableState<Any?>,
        speed: MutableState<Any?>,
    ) {
        val p = player.value as SongPlayer? ?: return
        if (p.isPlaying()) p.pause() else p.play()
        playing.value = p.isPlaying()
        position.value = p.positionMs
        if (sync.value as Boolean && room.value != null) {
            client.sendPacket(13, JSONObject().put("position", p.positionMs.toInt()).put("speed", speed.value as Double).put("seek", true))
        }
    }

    /** Stops the song; a room that heard it is told (packet 10). */
    @JvmStatic
    fun stopPlayback(
        engine: AudioEngine,
        client: RemoteRoomClient,
        player: MutableState<Any?>,
        playing: MutableState<Any?>,
        position: MutableState<Any?>,
        currentId: MutableState<Any?>,
        litNotes: MutableState<Any?>,
        sync: MutableState<Any?>,
        room: MutableState<Any?>,
        trackPids: MutableState<Any?>,
        selfPid: MutableState<Any?>,
    ) {
        (player.value as SongPlayer?)?.stop()
        player.value = null
        playing.value = false
        position.value = 0L
        currentId.value = null
        litNotes.value = emptySet<Int>()
        engine.setHeavyLoad(false)
        if (sync.value as Boolean) {
            sync.value = false
            if (room.value != null) {
                client.sendPacket(10, JSONObject())
            }
            @Suppress("UNCHECKED_CAST")
            trackPids.value = (trackPids.value as Set<Int>) - (selfPid.value as Int)
        }
    }

    /** Deletes a song file; the song stops first when it is the one playing. */
    @JvmStatic
    fun deleteSong(
        currentId: MutableState<Any?>,
        engine: AudioEngine,
        client: RemoteRoomClient,
        player: MutableState<Any?>,
        playing: MutableState<Any?>,
        position: MutableState<Any?>,
        litNotes: MutableState<Any?>,
        sync: MutableState<Any?>,
        room: MutableState<Any?>,
        trackPids: MutableState<Any?>,
        selfPid: MutableState<Any?>,
        songs: MutableState<Any?>,
        song: StoredSong,
    ) {
        if (song.id == currentId.value) {
            stopPlayback(engine, client, player, playing, position, currentId, litNotes, sync, room, trackPids, selfPid)
        }
        song.file.delete()
        @Suppress("UNCHECKED_CAST")
        songs.value = (songs.value as List<StoredSong>) - song
    }

    /** New speed for the song; a synced room gets it with the position (packet 13). */
    @JvmStatic
    fun setPlaybackSpeed(
        client: RemoteRoomClient,
        speed: MutableState<Any?>,
        player: MutableState<Any?>,
        sync: MutableState<Any?>,
        room: MutableState<Any?>,
        position: MutableState<Any?>,
        value: Double,
    ) {
        speed.value = value
        val p = player.value as SongPlayer? ?: return
        p.setSpeed(value)
        position.value = p.positionMs
        if (sync.value as Boolean && room.value != null) {
            client.sendPacket(13, JSONObject().put("position", p.positionMs.toInt()).put("speed", value).put("seek", false))
        }
    }

    /** Seek to a fraction of the song; a synced room seeks along (packet 13 with seek). */
    @JvmStatic
    fun updateSeekPosition(
        client: RemoteRoomClient,
        player: MutableState<Any?>,
        room: MutableState<Any?>,
        sync: MutableState<Any?>,
        position: MutableState<Any?>,
        speed: MutableState<Any?>,
        fraction: Float,
    ) {
        val p = player.value as SongPlayer? ?: return
        p.seekTo(fraction.toDouble())
        position.value = p.positionMs
        if (sync.value as Boolean && room.value != null) {
            client.sendPacket(13, JSONObject().put("position", p.positionMs.toInt()).put("speed", speed.value as Double).put("seek", true))
        }
    }

    /** Copies the current song into the public Downloads folder. */
    @JvmStatic
    fun exportSong(context: Context, songs: MutableState<Any?>, currentId: MutableState<Any?>, message: MutableState<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val song = (songs.value as List<StoredSong>).firstOrNull { it.id == currentId.value } ?: return
        try {
            val name = song.title + ".mid"
            if (Build.VERSION.SDK_INT >= 29) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/midi")
                val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!
                context.contentResolver.openOutputStream(uri)!!.use { out -> song.file.inputStream().use { it.copyTo(out) } }
            } else {
                song.file.copyTo(java.io.File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), name), true)
            }
            message.value = Pair("已导出：$name", 1)
        } catch (e: Exception) {
            Logger.log("Player", "导出失败：" + e)
            message.value = Pair("导出失败", 2)
        }
    }

    // ── top bar ──

    /** Whether a menu entry applies now: "mode" only in a room, the MIDI card only with a device attached. */
    @JvmStatic
    fun isActionEnabled(devices: State<Any?>, room: State<Any?>, key: String): Boolean = when (key) {
        "mode" -> room.value != null
        "midi" -> (devices.value as List<*>).isNotEmpty()
        else -> true
    }

    /** Whether an entry is highlighted: a toggle entry while it is on ("sustain" is held in the first state). */
    @JvmStatic
    fun isSectionEnabled(
        showAll: Boolean,
        sustain: State<Any?>,
        s2: State<Any?>,
        s3: State<Any?>,
        s4: State<Any?>,
        s5: State<Any?>,
        s6: State<Any?>,
        key: String,
    ): Boolean = showAll && when (key) {
        "sustain" -> sustain.value == true
        else -> false
    }

    /**
     * Runs a top-bar entry: "mode" switches between broadcasting to the room and playing solo,
     * "sustain" toggles the touch sustain, the octave entries move the first key by an octave
     * (DebugSettingsAction, saved as firstNote) so the last key stays within 108, "friends" opens
     * the friends panel, a page entry shows its page. The menu closes itself afterwards.
     */
    @JvmStatic
    fun launchSession(
        context: Context,
        screen: MutableState<Any?>,
        scope: CoroutineScope,
        sustain: MutableState<Any?>,
        firstNote: MutableState<Any?>,
        keyCount: MutableState<Any?>,
        message: MutableState<Any?>,
        engine: AudioEngine,
        channelMap: Map<*, *>,
        client: RemoteRoomClient,
        s6: MutableState<Any?>,
        previousScreen: MutableState<Any?>,
        friendsOpen: MutableState<Any?>,
        s9: MutableState<Any?>,
        room: MutableState<Any?>,
        broadcast: MutableState<Any?>,
        s12: MutableState<Any?>,
        s13: MutableState<Any?>,
        s14: MutableState<Any?>,
        s15: MutableState<Any?>,
        s16: MutableState<Any?>,
        s17: MutableState<Any?>,
        menuOpen: MutableState<Any?>,
        s19: MutableState<Any?>,
        s20: MutableState<Any?>,
        s21: MutableState<Any?>,
        s22: MutableState<Any?>,
        s23: MutableState<Any?>,
        s24: MutableState<Any?>,
        s25: MutableState<Any?>,
        s26: MutableState<Any?>,
        s27: MutableState<Any?>,
        s28: MutableState<Any?>,
        s29: MutableState<Any?>,
        s30: MutableState<Any?>,
        key: String,
    ) {
        when (key) {
            "mode" -> broadcast.value = !(broadcast.value as Boolean)
            "sustain" -> sustain.value = !(sustain.value as Boolean)
            "octaveDown" -> DebugSettingsAction(firstNote, 109 - keyCount.value as Int, 0).invoke()
            "octaveUp" -> DebugSettingsAction(firstNote, 109 - keyCount.value as Int, 1).invoke()
            "friends" -> friendsOpen.value = true
            "midi" -> {}
            else -> {
                previousScreen.value = screen.value
                screen.value = key
            }
        }
        Logger.log("Menu", key)
    }

    /** Stores the pinned top-bar entries, comma separated. */
    @JvmStatic
    fun saveTopbarSlots(context: Context, slots: List<String>) {
        context.getSharedPreferences("rennera_settings", Context.MODE_PRIVATE).edit()
            .putString("topbarSlots", slots.joinToString(",")).apply()
    }

    /** Unpins an entry, by key when given, else by position, and saves. */
    @JvmStatic
    fun updateListEntry(slots: SnapshotStateList<String>, context: Context, index: Int?, key: String?) {
        if (key != null) {
            slots.remove(key)
        } else if (index != null) {
            slots.removeAt(index)
        }
        saveTopbarSlots(context, slots)
    }

    /** Moves a pinned entry by one place and saves. */
    @JvmStatic
    fun swapListEntries(slots: SnapshotStateList<String>, context: Context, from: Int, to: Int) {
        val moved = slots[from]
        slots[from] = slots[to]
        slots[to] = moved
        saveTopbarSlots(context, slots)
    }

    // ── settings ──

    @JvmStatic
    fun saveConsoleSettings(voice: VoiceSettings) {
        AppHelpers.prefs.edit().putString("consoleJson", voice.toJson().toString()).apply()
    }

    @JvmStatic
    fun saveFxSettings(fx: FxSettings) {
        AppHelpers.prefs.edit().putString("fxJson", fx.toJson().toString()).apply()
    }

    /** The console presets as stored under consolePresetsJson. */
    @JvmStatic
    fun toJson(presets: List<ConsolePreset>): String {
        val array = JSONArray()
        for (p in presets) {
            array.put(JSONObject().put("name", p.name).put("voice", p.voice).put("fx", p.fx))
        }
        return array.toString()
    }

    /**
     * After a font is loaded or its tuning saved: applies the tuning saved for the named font (the
     * built-in font's when none is named) to the engine. The font load itself re-applies the voice.
     */
    @JvmStatic
    fun applySoundSettings(fontName: State<Any?>, s2: State<Any?>, s3: State<Any?>) {
        val t = AppHelpers.fontTuning(fontName.value as String? ?: "内置 TimGM6mb")
        AudioEngine.setFontTuning(t.releaseSec, Math.pow(10.0, t.gainTrimDb / 20.0).toFloat(), t.engineReverb)
    }

    /** A list row was chosen: its index becomes the selection. */
    @JvmStatic
    fun onIndexSelected(screen: State<Any?>, pending: MutableState<Any?>, selected: MutableState<Any?>, index: Int) {
        selected.value = index
        pending.value = null
    }

    // ── update, notices, account ──

    /** Starts one update check (CheckUpdateTask) in the scope. */
    @JvmStatic
    fun launchLoopUpdate(scope: CoroutineScope, messageState: MutableState<Any?>, versionState: MutableState<Any?>, silent: Boolean) {
        @Suppress("UNCHECKED_CAST")
        scope.launch {
            checkUpdate(silent, messageState as MutableState<Pair<String, Int>?>, versionState as MutableState<app.api.UpdateInfo?>)
        }
    }

    /**
     * Clears everything that belongs to the logged-in account (friends, DMs, invites, search,
     * profile edits, the room) and the DM notifications.
     */
    @JvmStatic
    fun resetSession(
        profile: MutableState<Any?>,
        knownFriends: MutableState<Any?>,
        knownPending: MutableState<Any?>,
        friendsLoaded: MutableState<Any?>,
        context: Context,
        friends: MutableState<Any?>,
        friendRequests: MutableState<Any?>,
        pendingRequests: MutableState<Any?>,
        blockedUsers: MutableState<Any?>,
        invites: MutableState<Any?>,
        latestInvite: MutableState<Any?>,
        userSearch: MutableState<Any?>,
        dmMessages: MutableState<Any?>,
        dmUnread: MutableState<Any?>,
        lastDm: MutableState<Any?>,
        openDmPeer: MutableState<Any?>,
        dmDraft: MutableState<Any?>,
        incomingFriendRequest: MutableState<Any?>,
        friendError: MutableState<Any?>,
        searchResults: MutableState<Any?>,
        profileEdit: MutableState<Any?>,
        avatarUpload: MutableState<Any?>,
        accountSettings: MutableState<Any?>,
        currentRoom: MutableState<Any?>,
        chatMessages: MutableState<Any?>,
    ) {
        @Suppress("UNCHECKED_CAST")
        for (peer in (dmUnread.value as Map<String, Int>).keys) {
            NotificationHelper2.cancelNotification(context, peer)
        }
        @Suppress("UNCHECKED_CAST")
        saveUnreadCounts(dmUnread as MutableState<Map<String, Int>>, emptyMap())
        profile.value = null
        knownFriends.value = emptyList<Any>()
        knownPending.value = emptyList<Any>()
        friendsLoaded.value = false
        friends.value = emptyList<Any>()
        friendRequests.value = emptyList<Any>()
        pendingRequests.value = emptyList<Any>()
        blockedUsers.value = emptyList<Any>()
        invites.value = emptyList<Any>()
        latestInvite.value = null
        userSearch.value = ""
        dmMessages.value = emptyMap<String, Any>()
        lastDm.value = null
        openDmPeer.value = null
        dmDraft.value = ""
        incomingFriendRequest.value = null
        friendError.value = null
        searchResults.value = emptyList<Any>()
        profileEdit.value = false
        avatarUpload.value = false
        accountSettings.value = false
        currentRoom.value = null
        chatMessages.value = emptyList<Any>()
    }

    /**
     * Closes the friends panel (its callers hand on the open DM peer, the draft, the search text,
     * the friend error, the search results, the searching flag and the panel's open flag).
     */
    @JvmStatic
    fun resetSession(
        text: MutableState<Any?>,
        name: MutableState<Any?>,
        title: MutableState<Any?>,
        tags: MutableState<Any?>,
        key: MutableState<Any?>,
        tempo: MutableState<Any?>,
        editing: MutableState<Any?>,
    ) {
        text.value = null
        name.value = ""
        title.value = ""
        tags.value = null
        key.value = emptyList<Any>()
        tempo.value = false
        editing.value = false
    }

    /**
     * Leaves the room: the client stops rejoining it and closes the socket, the room session is
     * ended, open layers close, and the screen goes to the lobby (or home).
     */
    @JvmStatic
    fun resetPlayerState(
        client: RemoteRoomClient,
        engine: AudioEngine,
        room: MutableState<Any?>,
        s1: MutableState<Any?>,
        s2: MutableState<Any?>,
        s3: MutableState<Any?>,
        s4: MutableState<Any?>,
        s5: MutableState<Any?>,
        s6: MutableState<Any?>,
        s7: MutableState<Any?>,
        s8: MutableState<Any?>,
        s9: MutableState<Any?>,
        s10: MutableState<Any?>,
        s11: MutableState<Any?>,
        s12: MutableState<Any?>,
        s13: MutableState<Any?>,
        s14: MutableState<Any?>,
        s15: MutableState<Any?>,
        selectionMode: MutableState<Any?>,
        overlayOpen: MutableState<Any?>,
        screen: MutableState<Any?>,
        lobbyActive: MutableState<Any?>,
        toLobby: Boolean,
    ) {
        client.roomParams = null
        client.wantConnected = false
        client.webSocket?.close(1000, "leave")
        client.store.disconnect()
        engine.allNotesOff()
        room.value = null
        selectionMode.value = false
        overlayOpen.value = false
        lobbyActive.value = toLobby
        screen.value = if (toLobby) "lobby" else "home"
    }

    /** Sends a friend request to a user (packet 20). */
    @JvmStatic
    fun sendFriendRequest(client: RemoteRoomClient, s1: MutableState<Any?>, s2: MutableState<Any?>, s3: MutableState<Any?>, username: String) {
        client.sendPacket(20, JSONObject().put("username", username))
    }

    /**
     * Opens the DM conversation with a user and asks for its history (packet 29, as ChatActionTask
     * does; the reply 23 clears the unread count); the user's DM notification goes.
     */
    @JvmStatic
    fun openChat(context: Context, client: RemoteRoomClient, openPeer: MutableState<Any?>, s2: MutableState<Any?>, s3: MutableState<Any?>, username: String) {
        openPeer.value = username
        NotificationHelper2.cancelNotification(context, username)
        client.sendPacket(29, JSONObject().put("target", username))
    }

    // ── composables ──

    /** A text button with an optional leading icon; primary ones are filled with the accent. */
    @Composable
    fun ActionTextButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        primary: Boolean = false,
        containerColor: Long = 0L,
        contentColor: Long = 0L,
        enabled: Boolean = true,
        fontSize: Int,
        icon: ImageVector? = null,
        shape: Shape = RoundedCornerShape(8.dp),
    ) {
        val background = if (containerColor != 0L) Color(containerColor.toULong())
            else if (primary) Color(ThemeColors.getAccentColor().toULong()) else Color(ThemeColors.getCardColor().toULong())
        val foreground = if (contentColor != 0L) Color(contentColor.toULong())
            else if (primary) Color.White else Color(ThemeColors.getTextColor().toULong())
        Row(
            modifier
                .clip(shape)
                .background(if (enabled) background else background.copy(alpha = 0.4f), shape)
                .border(1.dp, Color(ThemeColors.getBorderColor().toULong()), shape)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(icon, null, Modifier.size((fontSize + 4).dp), tint = foreground)
                Spacer(Modifier.width(4.dp))
            }
            Text(text, color = if (enabled) foreground else foreground.copy(alpha = 0.5f), fontSize = fontSize.sp, maxLines = 1)
        }
    }

    /**
     * ActionTextButton as Java calls it: (…, composer, changed, default), one changed word as for
     * a function without receiver. The default mask picks the default of each masked parameter.
     */
    @JvmStatic
    fun ActionTextButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier?,
        primary: Boolean,
        containerColor: Long,
        contentColor: Long,
        enabled: Boolean,
        fontSize: Int,
        icon: ImageVector?,
        shape: Shape?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val content: @Composable () -> Unit = {
            ActionTextButton(
                text,
                onClick,
                if (default and 4 != 0 || modifier == null) Modifier else modifier,
                if (default and 8 != 0) false else primary,
                if (default and 16 != 0) 0L else containerColor,
                if (default and 32 != 0) 0L else contentColor,
                if (default and 64 != 0) true else enabled,
                fontSize,
                if (default and 256 != 0) null else icon,
                if (default and 512 != 0 || shape == null) RoundedCornerShape(8.dp) else shape,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A menu row: icon and label, highlighted when active. */
    @JvmStatic
    @Composable
    fun IconLabel(label: String, icon: ImageVector?, active: Boolean = false, onClick: () -> Unit) {
        val color = if (active) Color(ThemeColors.getAccentColor().toULong()) else Color(ThemeColors.getTextColor().toULong())
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(icon, null, Modifier.size(18.dp), tint = color)
                Spacer(Modifier.width(10.dp))
            }
            Text(label, color = color, fontSize = 13.sp)
        }
    }

    /** The one row an empty message list shows. */
    @JvmField
    val EMPTY_CONTENT: @Composable LazyItemScope.() -> Unit = {
        Text("暂无消息", Modifier.fillMaxWidth().padding(16.dp), color = Color(ThemeColors.getSubtitleColor().toULong()), fontSize = 13.sp)
    }

    /** The audio sheet: the current sound font and a button per MIDI device to switch to it. */
    @JvmStatic
    @Composable
    fun audioSettingsSheet(engine: AudioEngine, midi: MidiConnector?, context: Context) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("音源：" + (SoundFontStore.currentFont ?: "内置 TimGM6mb"), color = Color(ThemeColors.getTextColor().toULong()), fontSize = 14.sp)
            Text("MIDI 设备", color = Color(ThemeColors.getSubtitleColor().toULong()), fontSize = 12.sp)
            if (midi != null) {
                for (device in midi.getDeviceNames()) {
                    ActionTextButton(device, { midi.selectDevice(device) }, Modifier.fillMaxWidth(), fontSize = 12)
                }
            }
        }
    }
}
