/*
 * Plays notes through a sound-font synthesizer and streams its output to the device. start opens
 * the synthesizer's PCM stream and an AudioTrack, then a daemon thread loops: it pulls one buffer
 * of bytes from the stream, runs it through Effects with the combined gain, writes it to the track
 * and paces itself to real time. Note and controller calls go straight to the synthesizer's MIDI
 * channels on the caller's thread, while settings land in volatile fields that the render thread
 * reads on its next pass. Notes do nothing while no synthesizer exists, and stay silent until a
 * font is loaded, because no default bank is loaded.
 */
package com.rennera.piano.audio

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import app.audio.FxSettings
import app.audio.VoiceSettings
import app.log.Logger
import app.util.AppHelpers
import java.io.File
import java.io.InputStream
import javax.sound.midi.MidiChannel
import javax.sound.midi.MidiSystem
import javax.sound.midi.Soundbank
import javax.sound.midi.Synthesizer
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.tanh

/**
 * The piano's sound engine. The JDK's SF2 synthesizer renders the loaded sound font to 16-bit stereo
 * PCM on the engine's own thread; the engine applies the console's effects (distortion, echo,
 * reverb) and the gain, and writes the result to an AudioTrack. Local notes play on channel 0,
 * notes from other players in a room on channel 1.
 */
object AudioEngine {
    /**
     * Fixed output rate; the synthesizer stream, the AudioTrack, the effects' delay lines and
     * every milliseconds-to-frames conversion in this object use it.
     */
    private const val SAMPLE_RATE = 44100
    /**
     * Render buffer length when none is set: 512 frames, about 11.6 ms at 44100 Hz.
     */
    private const val DEFAULT_BUFFER_FRAMES = 512
    private const val LOCAL = 0
    private const val REMOTE = 1

    /**
     * Created by openSynth and kept across stop and start; stop releases only the track and the
     * thread.
     */
    private var synth: Synthesizer? = null
    private var stream: InputStream? = null
    private var soundbank: Soundbank? = null
    private var track: AudioTrack? = null
    private var thread: Thread? = null

    @Volatile private var running = false
    /**
     * Frames per render pass as set by statSetBufferMs; the loop reads it through bufferFrames,
     * which doubles it under heavy load.
     */
    @Volatile private var bufferFramesSetting = DEFAULT_BUFFER_FRAMES
    @Volatile private var heavyLoad = false
    @Volatile private var polyphony = 64
    /**
     * Polyphony the current synthesizer was opened with, 0 before the first open; statPolyphony
     * reports it, so it can lag the preferred value until the synthesizer is reopened.
     */
    @Volatile private var openPolyphony = 0
    @Volatile private var gain = 1f
    @Volatile private var fontGain = 1f
    @Volatile private var fontReleaseSec = 0f
    @Volatile private var engineReverb = false
    @Volatile private var sustainOn = false
    @Volatile private var voice: VoiceSettings = VoiceSettings.DEFAULT
    @Volatile private var fx: FxSettings = FxSettings.DEFAULT
    /**
     * Written by the render thread on each pass and read by the figures at the end from other
     * threads.
     */
    @Volatile private var lastRenderUs = 0
    @Volatile private var lastBurstFrames = 0
    @Volatile private var writeBursts = 0
    /**
     * Key to the pitch actually sounded, so a note-off reaches the same pitch even if the
     * transposition changed while the key was held.
     */
    private val localSounding = java.util.concurrent.ConcurrentHashMap<Int, Int>()
    private val remoteSounding = java.util.concurrent.ConcurrentHashMap<Int, Int>()

    /**
     * Used only by renderLoop, so its delay lines and filter states carry over from one pass to
     * the next.
     */
    private val effects = Effects(SAMPLE_RATE)

    // ---- font and stream ----

    /** Copies the built-in font from the assets into cacheDir once, then loads it. */
    fun loadDortaVo(assets: AssetManager, name: String, cacheDir: String): Boolean {
        val file = File(cacheDir, name)
        return try {
            // A missing or zero-length cached copy is written again; copying under a .tmp name and
            // then renaming keeps a half-written copy from appearing under the final name, which
            // this check would accept next time.
            if (!file.exists() || file.length() == 0L) {
                val tmp = File(cacheDir, "$name.tmp")
                assets.open(name).use { input -> tmp.outputStream().use { input.copyTo(it) } }
                tmp.renameTo(file)
            }
            // Reached also when the cached copy already existed, so each call reloads the font
            // into the synthesizer.
            loadFontFile(file.absolutePath)
        } catch (e: Exception) {
            Logger.log("Audio", "内置音源加载失败：" + e.message)
            false
        }
    }

    /** Loads an .sf2 file in place of the current font; false when it is no sound font. */
    @Synchronized
    fun loadFontFile(path: String): Boolean {
        return try {
            // Throws for a file that is no sound bank; the catch below turns that into false.
            val bank = MidiSystem.getSoundbank(File(path))
            // Reuses the open synthesizer unless its polyphony differs and no stream is running.
            val s = openSynth()
            // The previous font's instruments are unloaded before the new ones are loaded.
            soundbank?.let { s.unloadAllInstruments(it) }
            if (!s.loadAllInstruments(bank)) return false
            soundbank = bank
            // Program 0 on every channel, so both the local and the remote channel start on the
            // new font's first preset.
            s.channels.forEach { it?.programChange(0) }
            // Sends the shaping and reverb controllers again, now to the channels of this
            // synthesizer.
            applyChannelControls()
            Logger.log("Audio", "音源已加载：" + File(path).name)
            true
        } catch (e: Exception) {
            Logger.log("Audio", "音源加载失败：" + e.message)
            false
        }
    }

    /**
     * True once a font load or start has opened a synthesizer.
     */
    fun synthExists(): Boolean = synth != null

    @Synchronized
    private fun openSynth(): Synthesizer {
        // The existing synthesizer is kept when it already runs at the wanted polyphony, or while
        // the render thread is streaming from it; a polyphony change therefore waits for a start
        // after stop.
        synth?.let { if (openPolyphony == polyphony || streamAlive()) return it }
        synth?.close()
        val s = MidiSystem.getSynthesizer()
        // Signed 16-bit little-endian stereo at 44100 Hz: 4 bytes per frame, the layout renderLoop
        // and Effects assume.
        val format = javax.sound.sampled.AudioFormat(SAMPLE_RATE.toFloat(), 16, 2, true, false)
        // No default bank, so sound comes only from a loaded font; the synthesizer's own reverb
        // and chorus are enabled and fed by the CC 91 and 93 sends in applyChannelControls.
        val info = mapOf<String, Any>("max polyphony" to polyphony, "load default soundbank" to false, "reverb" to true, "chorus" to true)
        // Gervill renders into a stream through AudioSynthesizer.openStream (no public type).
        val openStream = Class.forName("com.sun.media.sound.AudioSynthesizer")
            .getMethod("openStream", javax.sound.sampled.AudioFormat::class.java, Map::class.java)
        // Replaces any earlier stream; renderLoop reads the field afresh on each pass.
        stream = openStream.invoke(s, format, info) as InputStream
        openPolyphony = polyphony
        synth = s
        // A freshly opened synthesizer gets the current font again, so reopening for a new
        // polyphony keeps the instruments.
        soundbank?.let { s.loadAllInstruments(it) }
        return s
    }

    // ---- output ----

    @Synchronized
    fun start() {
        // Already rendering: nothing to do, which also keeps openSynth from swapping the
        // synthesizer under the running loop.
        if (streamAlive()) return
        openSynth()
        // Read once to size the track; the loop reads bufferFrames again on every pass, so later
        // changes alter the pass length but not the track's buffer.
        val frames = bufferFrames
        // The track holds two render passes, frames × 4 bytes × 2: 512 frames gives 4096 bytes.
        val out = AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            .setAudioFormat(AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(SAMPLE_RATE).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build())
            .setBufferSizeInBytes(frames * 4 * 2)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
        // Playback starts before the first write, so the track plays as soon as data arrives.
        out.play()
        track = out
        // Set before the thread starts, so renderLoop's first check passes.
        running = true
        thread = Thread({ renderLoop(out) }, "AudioEngine").apply {
            // Maximum priority for the render thread; as a daemon it does not keep the process
            // alive.
            priority = Thread.MAX_PRIORITY
            isDaemon = true
            start()
        }
        Logger.log("Audio", "音频输出已启动：${SAMPLE_RATE}Hz，缓冲 $frames 帧")
    }

    @Synchronized
    fun stop() {
        // The loop stops at its next check; join waits at most 500 ms, so a read or write that
        // blocks longer lets the thread outlive this call.
        running = false
        thread?.join(500)
        thread = null
        // stop is wrapped because it can throw on a track in the wrong state; release runs either
        // way.
        track?.let { runCatching { it.stop() }; it.release() }
        track = null
    }

    /**
     * True only while the flag is set and the thread has not ended, e.g. false after the loop
     * broke out on a missing stream even though running is still true.
     */
    fun streamAlive(): Boolean = running && thread?.isAlive == true

    private fun renderLoop(out: AudioTrack) {
        val startNs = System.nanoTime()
        // Frames written since the loop started; with startNs it gives how far the audio is ahead
        // of the wall clock.
        var framesWritten = 0L
        while (running) {
            // Re-read each pass, so a buffer or heavy-load change applies from the next pass.
            val frames = bufferFrames
            val bytes = ByteArray(frames * 4)
            val t0 = System.nanoTime()
            // Without a stream there is no synthesizer output; the loop ends and streamAlive turns
            // false.
            val input = stream ?: break
            var read = 0
            // The stream may return fewer bytes than asked, so reads repeat until the buffer is
            // full or the stream ends; a short read leaves only read bytes valid.
            while (read < bytes.size) {
                val n = input.read(bytes, read, bytes.size - read)
                if (n < 0) break
                read += n
            }
            // Combined gain, settings × font × lid: 0.8 × 1 × 0.8 = 0.64 with shaping on and the
            // lid half open.
            effects.process(bytes, read / 4, fx, gain * fontGain * lidGain())
            lastRenderUs = ((System.nanoTime() - t0) / 1000).toInt()
            // Only the bytes actually read are processed and written.
            out.write(bytes, 0, read)
            lastBurstFrames = read / 4
            writeBursts++
            framesWritten += read / 4
            // A device write blocks while its buffer is full; keep to real time when it does not.
            val aheadMs = framesWritten * 1000 / SAMPLE_RATE - (System.nanoTime() - startNs) / 1_000_000
            // At 512 frames the loop sleeps only when more than 23 ms ahead, and then drops back
            // to about 11 ms ahead, so the synthesizer never runs far beyond playback.
            if (aheadMs > 2L * frames * 1000 / SAMPLE_RATE) Thread.sleep(aheadMs - frames * 1000L / SAMPLE_RATE)
        }
    }

    // ---- notes and controllers ----

    private fun channel(ch: Int): MidiChannel? = synth?.channels?.getOrNull(ch)

    /**
     * Transposes only while pitch shifting is on, clamped to MIDI 0..127: note 120 with +12 sounds
     * 127.
     */
    private fun pitch(note: Int): Int =
        if (voice.pitchOn) (note + voice.pitchSemis).coerceIn(0, 127) else note

    fun noteOn(note: Int, velocity: Int) {
        val p = pitch(note)
        localSounding[note] = p
        // Velocity is clamped to 1..127 because a MIDI note-on with velocity 0 acts as a note-off.
        channel(LOCAL)?.noteOn(p, velocity.coerceIn(1, 127))
    }

    fun noteOff(note: Int) {
        // Releases the pitch stored at note-on; a key with no stored pitch falls back to its
        // current transposition.
        channel(LOCAL)?.noteOff(localSounding.remove(note) ?: pitch(note))
    }

    fun noteOnRemote(note: Int, velocity: Int) {
        // Same bookkeeping as noteOn, in the remote map and on channel 1.
        val p = pitch(note)
        remoteSounding[note] = p
        channel(REMOTE)?.noteOn(p, velocity.coerceIn(1, 127))
    }

    fun noteOffRemote(note: Int) {
        channel(REMOTE)?.noteOff(remoteSounding.remove(note) ?: pitch(note))
    }

    fun allNotesOff() {
        synth?.channels?.forEach {
            // The pedal is lifted first, because with the hold pedal down a channel defers its
            // note-offs until the pedal is released.
            it?.controlChange(64, 0)
            it?.allNotesOff()
        }
        sustainOn = false
    }

    /** A controller change on the local and the remote channel; 64 is the sustain pedal. */
    fun cc(controller: Int, value: Int) {
        // Only the pedal state is kept, for statSustainPedal; 64 and above counts as down, 63 as
        // up.
        if (controller == 64) sustainOn = value >= 64
        channel(LOCAL)?.controlChange(controller, value)
        channel(REMOTE)?.controlChange(controller, value)
    }

    fun setChannelVolume(ch: Int, volume: Int) {
        // CC 7 is channel volume; ch may be any index, and one the synthesizer lacks is ignored.
        channel(ch)?.controlChange(7, volume.coerceIn(0, 127))
    }

    // ---- settings ----

    /** Shaping from the console: attack, decay and release times, brightness, pitch, lid. */
    fun applyVoice(settings: VoiceSettings) {
        // lidGain reads the new settings on the next render pass and pitch on the next note; the
        // channel controllers are sent now.
        voice = settings
        applyChannelControls()
    }

    fun applyFx(settings: FxSettings) {
        // Read by the render loop on its next pass; the echo and reverb buffers keep their
        // contents.
        fx = settings
    }

    /** Output gain: settings volume (0..100) times master gain (0..127, 100 is unity). */
    fun applyGainFromSettings() {
        // Without stored preferences the gain stays as it was.
        val prefs = AppHelpers.prefs ?: return
        // Volume 80 and masterGain 127 give 0.8 × 1.27 = 1.016.
        gain = prefs.getInt("volume", 100) / 100f * (prefs.getInt("masterGain", 100) / 100f)
    }

    /** Per-font tuning: extra release in seconds, a linear gain and the synthesizer's reverb. */
    fun setFontTuning(releaseSec: Float, gain: Float, reverb: Boolean) {
        // Takes effect through the release controller, which setEngineReverb below sends again.
        fontReleaseSec = releaseSec
        fontGain = gain
        setEngineReverb(reverb)
    }

    fun setEngineReverb(on: Boolean) {
        engineReverb = on
        applyChannelControls()
    }

    /** Voices the synthesizer may sound at once, from the next start. */
    fun setPreferredPolyphony(voices: Int) {
        // Clamped to 8..4096; openSynth compares it with openPolyphony.
        polyphony = voices.coerceIn(8, 4096)
    }

    /** Polyphony for the device: more cores and memory allow more voices. */
    fun applyDeviceTuning(context: Context) {
        val cores = Runtime.getRuntime().availableProcessors()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
        // 8 or more cores on a device not reported as low-RAM (or with no ActivityManager) get 96
        // voices; 4 or more cores otherwise get 64; fewer get 32.
        setPreferredPolyphony(if (cores >= 8 && am?.isLowRamDevice != true) 96 else if (cores >= 4) 64 else 32)
    }

    /** Under heavy load (a shared song playing) the engine renders in buffers twice as long. */
    fun setHeavyLoad(heavy: Boolean) {
        // bufferFrames doubles while this is set.
        heavyLoad = heavy
    }

    /** The render buffer in milliseconds; 0 goes back to the default. */
    fun statSetBufferMs(ms: Float) {
        // Milliseconds to frames, clamped to 64..8192: 10 ms gives 441 frames, 1 ms gives 44 and
        // is raised to 64.
        bufferFramesSetting = if (ms <= 0f) DEFAULT_BUFFER_FRAMES else (ms * SAMPLE_RATE / 1000f).roundToInt().coerceIn(64, 8192)
    }

    /**
     * From a closed to an open lid the output scales from 0.6 to 1.0, so 50 gives 0.8; without
     * shaping the gain is 1.
     */
    private fun lidGain(): Float = if (voice.shapingOn) 0.6f + 0.4f * voice.lidOpen.coerceIn(0, 100) / 100f else 1f

    /**
     * Maps a time factor to a controller value on a log2 scale around 64: 1 gives 64, 2 gives 80,
     * 0.5 gives 48; 16 gives 128, clamped to 127, and 0.05 gives −5, clamped to 0.
     */
    private fun timeCc(scale: Float): Int =
        (64 + 16 * ln(scale.coerceIn(0.05f, 16f).toDouble()) / ln(2.0)).roundToInt().coerceIn(0, 127)

    private fun applyChannelControls() {
        // Read once so that every controller comes from the same settings object.
        val v = voice
        val shaping = v.shapingOn
        // The font's extra release is added even with shaping off: 1 + 1 s gives factor 2, CC 80.
        val release = (if (shaping) v.release else 1f) + fontReleaseSec.coerceAtLeast(0f)
        // Both channels get the same values; a channel the synthesizer lacks is skipped.
        for (ch in listOf(LOCAL, REMOTE)) {
            val c = channel(ch) ?: continue
            c.controlChange(73, if (shaping) timeCc(v.attack) else 64)
            c.controlChange(75, if (shaping) timeCc(v.decay) else 64)
            c.controlChange(72, timeCc(release))
            // Brightness minus a darkening from a closed lid: brightness 10 with the lid at 60
            // gives 64 + 10 − 10 = 64.
            c.controlChange(74, if (shaping) (64 + v.brightness - (100 - v.lidOpen.coerceIn(0, 100)) / 4).coerceIn(0, 127) else 64)
            // Reverb and chorus sends of the synthesizer, on only while engine reverb is on; the
            // console's reverb in Effects is separate from them.
            c.controlChange(91, if (engineReverb) 64 else 0)
            c.controlChange(93, if (engineReverb) 24 else 0)
        }
    }

    // ---- figures ----

    private val bufferFrames: Int get() = if (heavyLoad) bufferFramesSetting * 2 else bufferFramesSetting

    /**
     * Two buffers of latency: 512 frames give 1024 × 1000 / 44100 = 23 ms, and 46 ms under heavy
     * load.
     */
    val latencyMs: Int get() = bufferFrames * 2 * 1000 / SAMPLE_RATE

    /**
     * Counts the active entries of the synthesizer's voice status; 0 with no synthesizer.
     */
    fun statActiveVoices(): Int = synth?.voiceStatus?.count { it.active } ?: 0
    fun statRenderUs(): Int = lastRenderUs
    fun statBufferFrames(): Int = bufferFrames
    fun statBurstFrames(): Int = lastBurstFrames
    /**
     * The track's underrun count; 0 when there is no track or the call fails.
     */
    fun statXruns(): Int = track?.let { runCatching { it.underrunCount }.getOrDefault(0) } ?: 0
    fun statSampleRate(): Int = SAMPLE_RATE
    /**
     * The polyphony actually opened, which can differ from the preferred one until the synthesizer
     * is reopened.
     */
    fun statPolyphony(): Int = openPolyphony
    /** 1 OpenSL ES, 2 AAudio; this engine writes through AudioTrack, which is neither. */
    fun statAudioApi(): Int = 0
    fun statSharingMode(): Int = 0
    fun statEngineReverb(): Int = if (engineReverb) 1 else 0
    /** Bit 1 distortion, 2 reverb, 4 echo. */
    fun statFxOn(): Int = fx.let { (if (it.distortion.on) 1 else 0) or (if (it.reverb.on) 2 else 0) or (if (it.echo.on) 4 else 0) }
    fun statSustainPedal(): Int = if (sustainOn) 1 else 0

    /** The figures the performance HUD reads. */
    fun get(context: Context): AudioEngine = this
    /**
     * Aliases read by the HUD; they return the same figures as the stat functions above.
     */
    val voiceCount: Int get() = statActiveVoices()
    val voiceLimit: Int get() = statPolyphony()
    val renderMicros: Int get() = lastRenderUs
    val renderBursts: Int get() = writeBursts
    val underruns: Int get() = statXruns()
    val sampleRate: Int get() = SAMPLE_RATE
    val fxMask: Int get() = statFxOn()
    val reverbOn: Boolean get() = engineReverb
    val sustain: Boolean get() = sustainOn
}

/** The console's effects on interleaved 16-bit stereo PCM, in place. */
private class Effects(private val rate: Int) {
    /**
     * Two seconds of delay per side, room for the longest echo delay the clamp below allows (1900
     * ms).
     */
    private val echoL = FloatArray(rate * 2)
    private val echoR = FloatArray(rate * 2)
    private var echoPos = 0
    /**
     * One-pole low-pass state of the distorted signal, carried across calls.
     */
    private var lowL = 0f
    private var lowR = 0f
    /**
     * Comb lengths in samples, scaled from 44100 Hz to the actual rate; at 44100 they stay as
     * written.
     */
    private val combLengths = intArrayOf(1557, 1617, 1491, 1422).map { it * rate / 44100 }
    private val combs = combLengths.map { FloatArray(it) }
    private val combPos = IntArray(4)
    /**
     * Per-comb damping filter state.
     */
    private val combStore = FloatArray(4)
    /**
     * Two allpass delay lines, scaled the same way.
     */
    private val allpasses = intArrayOf(225, 556).map { FloatArray(it * rate / 44100) }
    private val allpassPos = IntArray(2)

    fun process(pcm: ByteArray, frames: Int, fx: FxSettings, gain: Float) {
        val d = fx.distortion
        val r = fx.reverb
        val e = fx.echo
        // Drive from 1 (intensity 0) to 11 (intensity 100).
        val drive = 1f + d.intensity.coerceIn(0, 100) / 10f
        // Low-pass coefficient from 0.05 (lowPass 0, strongest smoothing) to 1 (lowPass 100, no
        // smoothing).
        val lowCoef = 0.05f + 0.95f * d.lowPass.coerceIn(0, 100) / 100f
        // Share of the distorted signal: 0 keeps the dry signal, 100 replaces it.
        val distMix = d.bandWidth.coerceIn(0, 100) / 100f
        // Delay in samples, at least 1: 500 ms gives 22050 at 44100 Hz.
        val echoDelay = (e.delayMs.coerceIn(1, 1900) * rate / 1000).coerceAtLeast(1)
        // Feedback is capped at 0.95, so repeats die away.
        val echoFb = e.feedback.coerceIn(0, 95) / 100f
        val echoWet = e.dryWet.coerceIn(0, 100) / 100f
        // Comb feedback for the reverb time: the level falls by 60 dB over timeMs.
        val rt = r.timeMs.coerceIn(100, 10000) / 1000f
        // highFreq 0 gives damp 1, no damping; 100 gives 0.1, where each pass keeps only a tenth
        // of the new comb output.
        val damp = 1f - r.highFreq.coerceIn(0, 100) / 100f * 0.9f
        val revMix = r.mix.coerceIn(0, 100) / 100f
        for (i in 0 until frames) {
            // Bytes to floats in −1..1; each frame is left then right, 2 bytes each.
            var left = sample(pcm, i * 4) / 32768f
            var right = sample(pcm, i * 4 + 2) / 32768f
            if (d.on) {
                // Dividing by tanh(drive) maps full scale back to full scale, so with drive 11 an
                // input of 1.0 stays 1.0.
                val norm = tanh(drive)
                val dl = tanh(left * drive) / norm
                val dr = tanh(right * drive) / norm
                lowL += lowCoef * (dl - lowL)
                lowR += lowCoef * (dr - lowR)
                left = left * (1 - distMix) + lowL * distMix
                right = right * (1 - distMix) + lowR * distMix
            }
            if (e.on) {
                // Adding the buffer size before the modulo keeps the index non-negative: position
                // 100 with delay 22050 reads 66250.
                val read = (echoPos - echoDelay + echoL.size) % echoL.size
                val el = echoL[read]
                val er = echoR[read]
                // Stores the input plus the fed-back delayed signal, so each repeat is feedback
                // times quieter.
                echoL[echoPos] = left + el * echoFb
                echoR[echoPos] = right + er * echoFb
                echoPos = (echoPos + 1) % echoL.size
                left = left * (1 - echoWet) + el * echoWet
                right = right * (1 - echoWet) + er * echoWet
            }
            if (r.on) {
                // Mono input to the reverb, halved again: (L + R) × 0.25.
                val input = (left + right) * 0.25f
                var wet = 0f
                for (c in 0 until 4) {
                    val buf = combs[c]
                    val out = buf[combPos[c]]
                    // Per-comb feedback for the reverb time: a 1557-sample comb with a 2 s time
                    // gives 10^(−3 × 1557 / 88200) ≈ 0.885.
                    val fb = 10f.pow(-3f * combLengths[c] / (rt * rate))
                    combStore[c] = out * damp + combStore[c] * (1 - damp)
                    buf[combPos[c]] = input + combStore[c] * fb
                    combPos[c] = (combPos[c] + 1) % buf.size
                    wet += out
                }
                for (a in 0 until 2) {
                    val buf = allpasses[a]
                    val delayed = buf[allpassPos[a]]
                    // Allpass with gain 0.5, two in series after the combs.
                    buf[allpassPos[a]] = wet + delayed * 0.5f
                    allpassPos[a] = (allpassPos[a] + 1) % buf.size
                    wet = delayed - wet
                }
                // The mono wet signal goes equally into both channels.
                left = left * (1 - revMix) + wet * revMix
                right = right * (1 - revMix) + wet * revMix
            }
            // gain is applied last, after all effects; put clips to 16 bits.
            put(pcm, i * 4, left * gain)
            put(pcm, i * 4 + 2, right * gain)
        }
    }

    /**
     * Little-endian signed: the low byte is masked to 0..255 and the high byte keeps its sign.
     */
    private fun sample(b: ByteArray, at: Int): Int = (b[at].toInt() and 0xff) or (b[at + 1].toInt() shl 8)

    private fun put(b: ByteArray, at: Int, v: Float) {
        // Clamped so values beyond ±1 clip instead of wrapping: 1.2 gives 32767.
        val s = (v * 32767f).roundToInt().coerceIn(-32768, 32767)
        b[at] = s.toByte()
        b[at + 1] = (s shr 8).toByte()
    }
}
