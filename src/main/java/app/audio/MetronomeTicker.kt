package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import app.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Starts the metronome: the accent and tick clicks are written to the cache and loaded into the
 * SoundPool once (LoadCompleteListener marks them ready), then a beat sounds every 60000 /
 * [ToneWriter.defaultLimit] ms, the accent on beat 1 of every 4. The tempo is read on every beat.
 */
fun startMetronome(context: Context, scope: CoroutineScope) {
    if (!ToneWriter.initialized) {
        val accent = File(context.cacheDir, "metro_accent.wav")
        val tick = File(context.cacheDir, "metro_tick.wav")
        ToneWriter.writeDecayWav(accent, 1500.0, 60)
        ToneWriter.writeDecayWav(tick, 1000.0, 60)
        val pool = SoundPool.Builder().setMaxStreams(2).setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
        ).build()
        pool.setOnLoadCompleteListener(LoadCompleteListener(Ref.IntRef()))
        ToneWriter.soundPool = pool
        ToneWriter.loadedSounds = pool.load(accent.path, 1)
        ToneWriter.pendingLoads = pool.load(tick.path, 1)
        ToneWriter.initialized = true
    }
    ToneWriter.pendingSound?.cancel(null)
    ToneWriter.playCount = 0
    ToneWriter.loadingState.value = true
    Logger.log("Metronome", "开始 " + ToneWriter.defaultLimit + " BPM")
    ToneWriter.pendingSound = scope.launch(Dispatchers.Default) {
        while (!ToneWriter.soundsReady) delay(10)
        var next = System.nanoTime()
        while (isActive) {
            val pool = ToneWriter.soundPool ?: break
            val sound = if (ToneWriter.playCount % 4 == 0) ToneWriter.loadedSounds else ToneWriter.pendingLoads
            pool.play(sound, 1f, 1f, 1, 0, 1f)
            ToneWriter.playCount++
            next += 60_000_000_000L / ToneWriter.defaultLimit
            delay((next - System.nanoTime()) / 1_000_000)
        }
    }
}

/** Stops the metronome's beats; the loaded clicks stay in the pool for the next start. */
fun stopMetronome() {
    ToneWriter.pendingSound?.cancel(null)
    ToneWriter.pendingSound = null
    ToneWriter.loadingState.value = false
    Logger.log("Metronome", "停止")
}
