package app.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.widget.Toast

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dortavo.ui.SettingsHelper

import java.io.File

import kotlin.math.roundToInt

object CardComponents {

    @JvmField
    var file: File? = null

    /* =============================================================
     * 诊断覆盖层（debugHud 档位）
     *   1 = 基础：FPS / 帧时长 / 各绘制分段耗时 / 块与重组计数 / 音频负载 / 踏板与效果状态
     *   2 = 另加帧时长曲线 + 设备信息与复制诊断信息按钮
     * ============================================================= */

    @JvmStatic
    @SuppressLint("DefaultLocale")
    @Composable
    fun PerfOverlay() {
        val debugHud = DebugHud.level()
        // Returning before any remember means all counters are dropped while the overlay is
        // hidden. They start again from zero when it is shown again.
        if (debugHud <= 0) return
        val ctx = LocalContext.current
        // 120 intervals, oldest at index 0 and newest at the end. Slots start at zero, so the
        // graph begins as a flat line at the bottom until it fills.
        val timeRecord = remember { LongArray(120) }
        var frameCount by remember { mutableStateOf(0) }
        var fps by remember { mutableStateOf(0) }
        var frameMs by remember { mutableStateOf(0f) }
        var worstMs by remember { mutableStateOf(0f) }
        var stutters by remember { mutableStateOf(0) }
        var sampleTick by remember { mutableStateOf(0) }
        var recompositions by remember { mutableStateOf(0) }
        var lastRecompositions by remember { mutableStateOf(0) }
        var voiceCount by remember { mutableStateOf(0) }
        var renderMicros by remember { mutableStateOf(0) }
        var bufferFrames by remember { mutableStateOf(0) }
        var bursts by remember { mutableStateOf(0) }
        var sampleRate by remember { mutableStateOf(48000) }
        var xruns by remember { mutableStateOf(0) }
        var voiceLimit by remember { mutableStateOf(0) }
        var sustainPedal by remember { mutableStateOf(0) }
        var fxOn by remember { mutableStateOf(0) }
        var fxMask by remember { mutableStateOf(0) }
        // 帧间隔采样：timeRecord 按时间顺序保存最近的帧间隔（纳秒），每满一秒结算 FPS / 平均帧时长 / 最差帧 / 25ms 掉帧数
        LaunchedEffect(Unit) {
            var lastFrame = 0L
            var windowStart = 0L
            var worst = 0L
            var janks = 0
            while (true) {
                withFrameNanos { now ->
                    if (lastFrame != 0L) {
                        val dt = now - lastFrame
                        // Shifting left by one per frame keeps the array in time order, so the
                        // graph can walk it from index 0 without tracking a ring position.
                        System.arraycopy(timeRecord, 1, timeRecord, 0, timeRecord.size - 1)
                        timeRecord[timeRecord.size - 1] = dt
                        frameCount++
                        if (dt > worst) worst = dt
                        // Any interval over 25 ms counts as a stutter, whatever the display's
                        // refresh rate.
                        if (dt > 25_000_000L) janks++
                    } else {
                        windowStart = now
                    }
                    lastFrame = now
                    // The window closes on the first frame at or after one second, so it can run
                    // slightly long. For example, 1,008,000,000 ns over 60 intervals gives fps 60
                    // and frame 16.8 ms.
                    if (now - windowStart >= 1_000_000_000L && frameCount > 0) {
                        frameMs = (now - windowStart) / 1_000_000f / frameCount
                        worstMs = worst / 1_000_000f
                        stutters = janks
                        fps = frameCount
                        // Bumping sampleTick restarts the LaunchedEffect below, so the audio
                        // snapshot runs once per closed window.
                        sampleTick++
                        frameCount = 0
                        worst = 0L
                        janks = 0
                        windowStart = now
                    }
                }
            }
        }
        // 每个采样周期一次：重组计数差值 + 音频侧指标快照 + 供复制用的诊断文本
        LaunchedEffect(sampleTick) {
            val engine = AudioEngine.get(ctx)
            val totalRecompositions = RecomposeCounter.count
            // RecomposeCounter.count is read as a running total, and the shown rate is the
            // difference from the last sample. The first sample has no previous value and shows
            // the whole total.
            val previous = lastRecompositions
            lastRecompositions = totalRecompositions
            recompositions = totalRecompositions - previous
            voiceCount = engine.voiceCount
            renderMicros = engine.renderMicros
            bufferFrames = engine.bufferFrames
            bursts = engine.renderBursts
            sampleRate = engine.sampleRate
            xruns = engine.underruns
            voiceLimit = engine.voiceLimit
            sustainPedal = engine.sustain
            fxOn = engine.reverbOn
            fxMask = engine.fxMask
            // The report uses the fps and frame values that were set just before sampleTick
            // changed, so it matches the sample that triggered it.
            DiagnosticsReporter.lastReport = "${Build.MANUFACTURER} ${Build.MODEL} · Android ${Build.VERSION.RELEASE} · fps=$fps frame=${String.format("%.1f", frameMs)}ms worst=${String.format("%.0f", worstMs)}ms stutters=$stutters · SR=${sampleRate}Hz FPB=$bufferFrames render=${renderMicros}us · xruns=$xruns bursts=$bursts · voices=$voiceCount/$voiceLimit"
        }
        // Without this guard, a zero sample rate would divide by zero. In that case the buffer
        // length shows as 0.
        val bufferMs = if (sampleRate > 0) bufferFrames * 1000.0 / sampleRate else 0.0
        val renderMs = renderMicros / 1000f
        // 音频负载 = 渲染耗时 / 一个缓冲的时长
        val audioLoadRatio = if (bufferFrames > 0) renderMicros / (bufferFrames * 1e6f / sampleRate) else 0f
        // At 0.95 and above the text turns red and the overload marker appears. From 0.7 it is
        // yellow.
        val audioLoadColor = if (audioLoadRatio >= 0.95f) Color(0xFFFF453A) else if (audioLoadRatio >= 0.7f) Color(0xFFFFD60A) else Color(0xFF32D74B)
        val fpsColor = if (fps >= 55) Color(0xFF32D74B) else if (fps >= 40) Color(0xFFFFD60A) else Color(0xFFFF453A)
        Box(Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.padding(start = 8.dp, top = 6.dp).clip(RoundedCornerShape(10.dp)).background(Color(0xCC05070B)).border(1.dp, Color(0x33FFFFFF), RoundedCornerShape(10.dp)).padding(horizontal = 8.dp, vertical = 6.dp).width(if (debugHud >= 2) 268.dp else 176.dp)
            ) {
                // 顶栏 FPS + 帧时长统计
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "$fps",
                        color = fpsColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(" FPS", color = Color(0xFF9AA4B2), fontSize = 10.sp)

                    Spacer(Modifier.width(8.dp))
                    Text(String.format("帧 %.1fms · 最差 %.0fms · 卡 %d", frameMs, worstMs, stutters), color = Color(0xFFC9D4E0), fontSize = 9.5.sp)
                }

                Spacer(Modifier.height(3.dp))

                // These fields are taken as microseconds and shown in ms.
                val waterfallMs = SettingsHelper.lastUpdateTime / 1000f
                val sceneMs = SettingsHelper.startTime / 1000f
                val keysMs = SettingsHelper.endTime / 1000f
                // The segments can add up to more than the averaged frame time, so the remainder
                // is clamped at zero instead of going negative.
                val restMs = (frameMs - waterfallMs - sceneMs - keysMs).coerceAtLeast(0f)
                Text(String.format("瀑 %.1f · 景 %.1f · 键 %.1f · 余 %.1f ms", waterfallMs, sceneMs, keysMs, restMs), color = Color(0xFFC9D4E0), fontSize = 9.5.sp)

                Text(String.format("块 %d/画 %d · 重组 %d/s", SettingsHelper.mode, SettingsHelper.layoutFlags, recompositions), color = Color(0xFFC9D4E0), fontSize = 9.5.sp)

                Text(String.format("音 voices " + voiceCount + "/" + voiceLimit + " · 渲染 %.1fms / 缓冲 %.1fms", renderMs, bufferMs), color = Color(0xFFC9D4E0), fontSize = 9.5.sp)

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // %% prints a literal percent sign. The ratio is scaled by 100 for display.
                    Text(String.format("负载 %.0f%% · xrun %d · burst %d", audioLoadRatio * 100, xruns, bursts), color = audioLoadColor, fontSize = 9.5.sp)

                    if (audioLoadRatio >= 0.95f) {
                        Spacer(Modifier.width(6.dp))

                        Text("← 音频超载", color = Color(0xFFFF453A), fontSize = 9.5.sp, fontWeight = FontWeight.SemiBold)
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(if (sustainPedal != 0) "踏板 踩" else "踏板 松", color = if (sustainPedal != 0) Color(0xFFFFC107) else Color(0xFF8A94A2), fontSize = 9.5.sp)

                    Spacer(Modifier.width(8.dp))

                    Text(if (fxOn != 0) "混响 开" else "混响 关", color = if (fxOn != 0) Color(0xFFFFC107) else Color(0xFF8A94A2), fontSize = 9.5.sp)

                    Spacer(Modifier.width(8.dp))

                    // fxMask 各位：1 = 失，2 = 混，4 = 回
                    val badges = listOf("失" to ((fxMask and 1) != 0), "混" to ((fxMask and 2) != 0), "回" to ((fxMask and 4) != 0))
                    Text("FX " + badges.joinToString("") { (badge, on) -> if (on) badge else "·" }, color = if (fxMask != 0) Color(0xFFFFC107) else Color(0xFF8A94A2), fontSize = 9.5.sp)
                }

                if (debugHud >= 2) {
                    Spacer(Modifier.height(5.dp))

                    Canvas(
                        modifier = Modifier.fillMaxWidth(1f).height(38.dp).clip(RoundedCornerShape(4.dp)).background(Color(0x33000000))
                    ) {
                        val h = size.height
                        val left = 0f
                        val right = size.width
                        val maxMs = 50f // 纵轴满格对应的帧时长

                        // 0 ms maps to the bottom edge and 50 ms to the top. Larger spikes are
                        // clamped to the top so they stay inside the box. For example, 16.7 ms
                        // sits about a third of the way up.
                        fun toY(ms: Float) = (h - ms / maxMs * h).coerceIn(0f, h)

                        // 16.7ms(60fps) / 33.3ms(30fps) 两条掉帧门槛虚线
                        for (ms in floatArrayOf(16.7f, 33.3f)) {
                            val y = toY(ms)
                            val dashOn = PathEffect.dashPathEffect(floatArrayOf(4f, 4f))
                            drawLine(Color.White.copy(alpha = 0.07f), Offset(left, y), Offset(right, y), 1.5f, pathEffect = dashOn)
                            drawContext.canvas.nativeCanvas.drawText("${ms.toInt()}ms", left + 2f, y - 2f, android.graphics.Paint().apply {
                                color = android.graphics.Color.argb(90, 255, 255, 255)
                                textSize = 18f
                                isAntiAlias = true
                            })
                        }

                        // 帧时长折线，最右端为最新一帧
                        val path = Path()
                        // There are 119 gaps for 120 samples, so index 0 lands on the left edge
                        // and the newest sample on the right edge.
                        val step = (right - left) / (timeRecord.size - 1)
                        timeRecord.forEachIndexed { i, nanos ->
                            val x = left + step * i
                            val y = toY(nanos / 1e6f)
                            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                        }
                        drawPath(path, Color(0xFF4FC3F7), style = Stroke(2.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round))

                        val lastDp = timeRecord[timeRecord.size - 1] / 1e6f
                        val lastY = toY(lastDp)
                        // The newest point turns red at 33.3 ms or more, which is the 30 fps line.
                        drawCircle(if (lastDp >= 33.3f) Color(0xFFEF5350) else Color(0xFF4CAF50), 3.dp.toPx(), Offset(right, lastY))
                        // The label is right-aligned to the newest point. Its baseline is kept at
                        // 11 px or lower so the text is not cut off at the top when the value is
                        // high.
                        drawContext.canvas.nativeCanvas.drawText("${lastDp.toInt()}ms", right - 2f, (lastY - 2f).coerceAtLeast(11f), android.graphics.Paint().apply {
                            color = if (lastDp >= 33.3f) android.graphics.Color.rgb(239, 83, 80) else android.graphics.Color.rgb(76, 175, 80)
                            textSize = 22f
                            textAlign = android.graphics.Paint.Align.RIGHT
                            isFakeBoldText = true
                            isAntiAlias = true
                        })
                    }

                    Spacer(Modifier.height(4.dp))

                    // 设备指纹：厂商 / 型号 / 系统版本 / 分辨率@刷新率 / 密度
                    val dm = ctx.resources.displayMetrics
                    // If the display service throws or returns no display, the refresh rate falls
                    // back to 60 Hz.
                    val refreshHz = runCatching {
                        val display = (ctx.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)
                        display?.refreshRate?.roundToInt() ?: 60
                    }.getOrDefault(60)
                    Text("${Build.MANUFACTURER} ${Build.MODEL} · Android ${Build.VERSION.RELEASE} · ${dm.widthPixels}×${dm.heightPixels}@${refreshHz}Hz · ${dm.densityDpi}dpi", color = Color(0xFF8A94A2), fontSize = 9.sp, lineHeight = 12.sp)

                    Spacer(Modifier.height(4.dp))

                    // This copies the text built at the last sample, not a fresh reading taken at
                    // the moment of the tap.
                    Text("复制诊断信息", modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(Color(0x224A9EFF)).clickable(
                        onClick = {
                            val cb = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cb.setPrimaryClip(ClipData.newPlainText("诊断信息", DiagnosticsReporter.lastReport))
                            Toast.makeText(ctx, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
                        }
                    ).padding(horizontal = 8.dp, vertical = 3.dp), color = Color(0xFF4A9EFF), fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}
