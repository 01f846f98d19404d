/*
 * Builds a multi-line diagnostics text for the debug panel and writes it into DebugSettings.label.
 * It first refreshes the caller's MutableState holders from a frame counter and the audio engine's
 * stat calls. It then reads device, memory, heap and render-timing figures and formats them. Each
 * engine or system query is wrapped so that a failure yields a fallback value instead of aborting
 * the report. The caller must keep frameCounter between calls, because the recomposition figure is
 * measured from its previous value.
 */
package app.ui2

import android.app.ActivityManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.text.format.DateFormat
import android.view.Display
import androidx.compose.runtime.MutableState
import app.dortavo.ui.SettingsHelper
import com.rennera.piano.audio.AudioEngine
import kotlin.math.roundToInt

/** The short one-line report the perf overlay last built, for its copy button. */
object DiagnosticsReporter {
    @JvmField
    var lastReport: String = ""
}

/**
 * DiagnosticsReporter.kt
 *
 * 读取渲染计数器 + 音频引擎统计，
 * 拼成诊断信息字符串写入 DebugSettings.label。
 *
 * recompositions = (本次 lastFrame - 上次记录的 lastFrame) * 2。
 */
internal fun reportDiagnostics(
    context: Context,
    frameCounter: MutableState<Int>,
    recompositions: MutableState<Int>,
    voiceCount: MutableState<Int>,
    renderMicros: MutableState<Int>,
    bufferFrames: MutableState<Int>,
    burstFrames: MutableState<Int>,
    sampleRate: MutableState<Int>,
    xruns: MutableState<Int>,
    polyphony: MutableState<Int>,
    sustainPedal: MutableState<Int>,
    engineReverb: MutableState<Int>,
    fxOn: MutableState<Int>,
    fps: MutableState<Int>,
    frameTime: MutableState<Float>,
    worstFrame: MutableState<Float>,
    stutterCount: MutableState<Int>,
) {
    // 本次的 lastFrame vs 上次记录的值，差值 * 2，下限 0
    run {
        // Takes the difference from the value stored on the previous call, doubles it and floors
        // it at 0. For example, stored 100 and now 130 gives 60, while a counter that dropped to
        // 20 gives 0 rather than a negative.
        val cur = SettingsHelper.lastFrame
        val delta = cur - frameCounter.value
        recompositions.value = (delta * 2).coerceAtLeast(0)
        // Storing cur here makes the next call measure only the frames since this one.
        frameCounter.value = cur
    }
    // 音频引擎统计
    voiceCount.value = runCatching { AudioEngine.statActiveVoices() }.getOrDefault(0)
    renderMicros.value = runCatching { AudioEngine.statRenderUs() }.getOrDefault(0)
    bufferFrames.value = runCatching { AudioEngine.statBufferFrames() }.getOrDefault(0)
    burstFrames.value = runCatching { AudioEngine.statBurstFrames() }.getOrDefault(0)
    // Each engine stat falls back to 0 if its call throws, but the sample rate falls back to
    // 48000, so the millisecond conversions below keep a nonzero divisor.
    sampleRate.value = runCatching { AudioEngine.statSampleRate() }.getOrDefault(48000)
    xruns.value = runCatching { AudioEngine.statXruns() }.getOrDefault(0)
    polyphony.value = runCatching { AudioEngine.statPolyphony() }.getOrDefault(0)
    sustainPedal.value = runCatching { AudioEngine.statSustainPedal() }.getOrDefault(0)
    engineReverb.value = runCatching { AudioEngine.statEngineReverb() }.getOrDefault(0)
    fxOn.value = runCatching { AudioEngine.statFxOn() }.getOrDefault(0)

    val f = fps.value
    val ft = frameTime.value
    val wf = worstFrame.value
    // 诊断面板：展示设备信息 + CPU/内存/堆 + 渲染各阶段明细 + 音频统计
    val cores = Runtime.getRuntime().availableProcessors()
    // Total RAM in GiB from the totalMem byte count, or 0.0 if the service lookup or the query
    // throws.
    val totalRamGb = runCatching {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        info.totalMem / 1024.0 / 1024.0 / 1024.0
    }.getOrDefault(0.0)
    // A separate MemoryInfo is queried for available RAM; if that query throws, availMem keeps its
    // default of 0 and the report shows 0 MB.
    val mi = ActivityManager.MemoryInfo()
    runCatching {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.getMemoryInfo(mi)
    }
    val availableRamMb = mi.availMem / 1024 / 1024
    // Java heap 信息
    val rt = Runtime.getRuntime()
    // Heap in use is allocated minus free, and the max is the most the runtime will grow to; both
    // are in MB by integer division.
    val javaUsedMb = (rt.totalMemory() - rt.freeMemory()) / 1024 / 1024
    val javaMaxMb = rt.maxMemory() / 1024 / 1024
    val perfSb = StringBuilder()
    perfSb.appendLine("===== 合鸣 Piano 诊断信息 =====")
    perfSb.appendLine("时间: ${DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())}")
    perfSb.appendLine("设备: ${Build.MANUFACTURER} ${Build.MODEL}")
    perfSb.appendLine("系统: Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
    val dm = context.resources.displayMetrics
    // Refresh rate of the default display, rounded to whole Hz, or 60 when the display is missing
    // or the lookup throws. The inner dm exists only inside this lambda, so the screen line below
    // still reads the DisplayMetrics.
    val refreshRate = kotlin.runCatching {
        val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        dm.getDisplay(Display.DEFAULT_DISPLAY)?.refreshRate?.roundToInt() ?: 60
    }.getOrDefault(60)
    perfSb.appendLine("屏幕: ${dm.widthPixels}×${dm.heightPixels} @ ${refreshRate}Hz, ${dm.densityDpi}dpi, 密度 ${dm.density}")
    perfSb.appendLine("CPU 核数: ${cores} · 内存: ${"%.1f".format(totalRamGb)}GB (可用 ${availableRamMb}MB)")
    perfSb.appendLine("堆: ${javaUsedMb} / ${javaMaxMb} MB")
    perfSb.appendLine("--- 渲染 ---")
    perfSb.appendLine("FPS: $f · 当前帧 ${"%.1f".format(ft)}ms · 最差 ${"%.0f".format(wf)}ms · 卡顿次数 ${stutterCount.value}")
    // The SettingsHelper stage timings are divided by 1000 so they print as milliseconds.
    perfSb.appendLine("瀑布绘制: ${"%.1f".format(SettingsHelper.lastUpdateTime/1000f)}ms · 窗口块数: ${SettingsHelper.mode} · 实绘: ${SettingsHelper.layoutFlags}")
    perfSb.appendLine("场景背景: ${"%.1f".format(SettingsHelper.startTime/1000f)}ms · 键盘绘制: ${"%.1f".format(SettingsHelper.endTime/1000f)}ms · 重组: ${recompositions.value} 次/秒")
    // The part of the current frame time not covered by the three measured stages, floored at 0.
    // For example, 16.7 minus 6000/1000, 2000/1000 and 3000/1000 gives 5.7 ms.
    perfSb.appendLine("其它(面板/玻璃/GPU合成): ${"%.1f".format((ft - SettingsHelper.lastUpdateTime/1000f - SettingsHelper.startTime/1000f - SettingsHelper.endTime/1000f).coerceAtLeast(0f))}ms")
    perfSb.appendLine("HUD模式: ${DebugSettings.hudMode.value} · 性能模式: ${DebugSettings.perfMode.value} · 玻璃折射: ${DebugSettings.glassQuality.value}(0自动/1高/2低/3关)")
    perfSb.appendLine("离屏层: ${if (DebugSettings.getNoSceneLayer()) "已禁用(手动)" else "按需(无折射时不创建)"} · 玻璃装饰: ${if (DebugSettings.getFlatPanels()) "已关闭" else "开"}")
    perfSb.appendLine("--- 音频 ---")
    perfSb.appendLine("复音: ${voiceCount.value} / 上限 ${polyphony.value} (覆盖=${DebugSettings.polyOverride.value})")
    // Buffer length in ms is frames × 1000 / sampleRate, so 480 frames at 48000 Hz gives 10.0 ms;
    // a non-positive rate prints 0.
    perfSb.appendLine("渲染耗时: ${"%.1f".format(renderMicros.value/1000f)}ms · 缓冲: ${"%.1f".format(if (sampleRate.value > 0) bufferFrames.value*1000.0/sampleRate.value else 0.0)}ms (${bufferFrames.value} 帧) · burst: ${burstFrames.value} 帧")
    // Load is render microseconds over the buffer's play time, so 2500 against 480 frames at 48000
    // Hz (10000 µs) prints 25%; zero buffer frames prints 0%.
    perfSb.appendLine("采样率: ${sampleRate.value} · 负载: ${"%.0f".format((if (bufferFrames.value>0) renderMicros.value/(bufferFrames.value*1e6f/sampleRate.value) else 0f)*100)}% · xruns: ${xruns.value}")
    // - 音频通路(共享/独占) -
    val apiRaw = runCatching { AudioEngine.statAudioApi() }.getOrDefault(0)
    val modeRaw = runCatching { AudioEngine.statSharingMode() }.getOrDefault(0)
    // Any code other than 1 or 2, including the 0 fallback, prints as unknown.
    val apiStr = when (apiRaw) { 1 -> "OpenSL ES"; 2 -> "AAudio"; else -> "未知" }
    val modeStr = when (modeRaw) { 1 -> "Exclusive"; 2 -> "Shared"; else -> "未知" }
    perfSb.appendLine("音频通路: $apiStr · 共享模式: $modeStr")
    perfSb.appendLine("缓冲覆盖: ${DebugSettings.bufferMs.value}ms")
    perfSb.appendLine("==============================")
    DebugSettings.label.value = perfSb.toString()
}
