package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import audio.SoundFontState

import app.ui2.DebugSettings
import common.DebugTools
import common.GlassButton
import common.accentColor
import common.hintTextColor
import common.secondaryTextColor

import kotlinx.coroutines.launch

import java.io.File

/**
 * 调试页使用的 Compose 组件与工具方法。
 */
object CardComponents {

    @JvmField
    var cacheDir: File? = null

    /**
     * Comparing by identity matters: Throwable.addSuppressed throws IllegalArgumentException when
     * an exception is asked to suppress itself. When the two are the same object, nothing is
     * recorded.
     */
    fun addSuppressedSafely(throwable: Throwable, exception: Throwable) {
        if (throwable !== exception) {
            val sdkVersion: Int? = G1.a_2.a
            // A null SDK version takes the direct addSuppressed path. Below 19 the call goes
            // through a nullable handle; if that handle is null, the exception is silently
            // dropped.
            if (sdkVersion != null && sdkVersion < 19) {
                // SDK 版本低于 19 时经反射方法调用
                F1.a_2.a?.invoke(throwable, exception)
            } else {
                throwable.addSuppressed(exception)
            }
        }
    }

    /**
     * This throws when the state holds null or a non-Number value. Int and Double values both
     * widen or narrow to Float here.
     */
    fun stateFloat(state: MutableState<*>): Float = (state.value as Number).toFloat()

    /**
     * The bounds are checked before the ordering, so (-1, -2, 5) throws IndexOutOfBoundsException,
     * not IllegalArgumentException. toIndex is exclusive: (2, 5, 5) passes, and so does the empty
     * range (3, 3, 5). (3, 2, 5) throws IllegalArgumentException.
     */
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * 调试页：性能 HUD、复音数、缓冲、引擎混响、玻璃折射等选项，
     * 以及卡顿定位实验、压力测试、测试通知与诊断操作。
     */
    @Composable
    fun PerfHudContent(
        onOpenOrchestratePage: () -> Unit,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        // These local copies are remembered once, so they do not follow later changes to
        // DebugSettings. The restore-defaults button re-reads each of them for that reason.
        var hudMode by remember { mutableStateOf(DebugSettings.hudMode()) }
        var polyphony by remember { mutableStateOf(DebugSettings.polyphony.value) }
        var bufferMs by remember { mutableStateOf(DebugSettings.bufferMs.value) }
        var performanceMode by remember { mutableStateOf(DebugSettings.performanceMode.value) }
        var isStressTesting by remember { mutableStateOf(false) }

        // 性能 HUD：关 / 简 / 详
        Row(verticalAlignment = W.b_2.n) {
            Text(text = "性能 HUD", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            // Mode 0 turns the HUD off. Modes 1 and 2 are the brief and detailed levels described
            // below.
            for ((mode, label) in listOf(0 to "关", 1 to "简", 2 to "详")) {
                ActionButton(
                    label = label,
                    enabled = hudMode == mode,
                    onClick = { hudMode = mode; DebugSettings.setHudMode(mode) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
            Text(
                text = if (hudMode == 0) "左上角显示帧率与音频负载" else "已开启（切到键盘页可见）",
                color = secondaryTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(6.dp))
        Text(
            text = "简：FPS · 帧时间 · 卡顿数 · voices/渲染/缓冲/xrun；详：再加帧时间柱状图与设备信息",
            color = hintTextColor(),
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(14.dp))

        // 复音数
        Row(verticalAlignment = W.b_2.n) {
            Text(text = "复音数", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            // The value 0 stands for automatic. Per the hint text, a new value only takes effect
            // the next time the app starts.
            for ((value, label) in listOf(0 to "自动", 640 to "640", 896 to "896", 1280 to "1280")) {
                ActionButton(
                    label = label,
                    enabled = polyphony == value,
                    onClick = { polyphony = value; DebugSettings.setPolyphony(value) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = "自动 = 按设备内存/核心分级；手动值【下次启动 App 生效】（合成器复音上限建好后不可改）",
            color = hintTextColor(),
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(10.dp))

        // 缓冲
        Row(verticalAlignment = W.b_2.n) {
            Text(text = "缓冲", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            // The value 0 stands for automatic, and per the hint text a change applies at once.
            for ((value, label) in listOf(0 to "自动", 12 to "12ms", 24 to "24ms", 40 to "40ms")) {
                ActionButton(
                    label = label,
                    enabled = bufferMs == value,
                    onClick = { bufferMs = value; DebugSettings.setBufferMs(value) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = "立即生效。缓冲越大越不易卡顿/爆音，但弹奏延迟略增（自动策略：手弹 ≥12ms，播放 ≥32ms）",
            color = hintTextColor(),
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(10.dp))

        // 引擎混响
        Row(verticalAlignment = W.b_2.n) {
            Text(text = "引擎混响", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            // When no sound font is current, this fallback name is used to look up the initial
            // reverb setting.
            val dortaVoName = SoundFontState.currentName ?: "内置 TimGM6mb"
            // This is remembered once, so it is not re-read if the name changes later. The
            // restore-defaults button does not reset it either.
            var reverbEnabled by remember { mutableStateOf(z1.y_2.r(dortaVoName).c) }
            for ((on, label) in listOf(false to "关（默认）", true to "开")) {
                ActionButton(
                    label = label,
                    enabled = reverbEnabled == on,
                    onClick = { reverbEnabled = on; DebugSettings.setEngineReverb(on) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = "FluidLite 自带的混响+合唱，原来默认是开的（叠加在音源本身的声音之上）。关掉 = 只听到音源本身。立即生效，可用来对比",
            color = hintTextColor(),
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(10.dp))

        // 玻璃折射
        Row(verticalAlignment = W.b_2.n) {
            Text(text = "玻璃折射", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            for ((mode, label) in listOf(0 to "自动", 1 to "高", 2 to "低", 3 to "关")) {
                ActionButton(
                    label = label,
                    enabled = DebugSettings.glassRefractionMode() == mode,
                    onClick = { DebugSettings.setGlassRefractionMode(mode) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = "自动 = 高刷(≥100Hz)或大屏(>300万像素)时降到「低」（省掉顶栏按钮层，观感几乎不变）；「关」= 完全不做折射（对比用）",
            color = hintTextColor(),
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(10.dp))

        Text(text = "卡顿定位实验", color = accentColor(), fontSize = 12.sp, fontWeight = I0.l_2.h)
        Spacer(Modifier.height(4.dp))

        // 离屏层
        Row(verticalAlignment = W.b_2.n) {
            Text(text = "离屏层", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            ActionButton(
                label = if (!DebugSettings.offscreenDisabled()) "开" else "已禁用",
                enabled = DebugSettings.offscreenDisabled(),
                onClick = { DebugSettings.setOffscreenDisabled(!DebugSettings.offscreenDisabled()) },
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "禁用后若帧率恢复 → 卡顿来自大尺寸离屏层",
                color = secondaryTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(6.dp))

        // 玻璃装饰
        Row(verticalAlignment = W.b_2.n) {
            Text(text = "玻璃装饰", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            ActionButton(
                label = if (!DebugSettings.glassDecorDisabled()) "开" else "已关闭",
                enabled = DebugSettings.glassDecorDisabled(),
                onClick = { DebugSettings.setGlassDecorDisabled(!DebugSettings.glassDecorDisabled()) },
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "关闭全部半透明高光 → 若帧率恢复则是过度绘制",
                color = secondaryTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(12.dp))

        // 性能模式
        Row(verticalAlignment = W.b_2.n) {
            Text(text = "性能模式", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            ActionButton(
                label = if (performanceMode) "开" else "关",
                enabled = performanceMode,
                onClick = {
                    performanceMode = !performanceMode
                    DebugSettings.setPerformanceMode(performanceMode)
                },
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "关闭液态玻璃折射并把瀑布特效降为「轻」",
                color = secondaryTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(14.dp))

        // 压力测试
        Row(verticalAlignment = W.b_2.n) {
            GlassButton(
                text = if (isStressTesting) "测试中…" else "压力测试（88 键齐奏 5 秒）",
                onClick = {
                    if (!isStressTesting) {
                        // isStressTesting is set inside the coroutine. The finally block clears it
                        // even when runStressTest throws or the scope is cancelled, so the button
                        // cannot stay stuck on "testing".
                        scope.launch {
                            isStressTesting = true
                            try {
                                DebugTools.runStressTest()
                            } finally {
                                isStressTesting = false
                            }
                        }
                    }
                },
                fontSizeSp = 12,
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = "会发出较大声音；期间看 HUD 的 voices / 渲染 / 负载",
                color = hintTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(8.dp))

        // 测试通知
        Row(verticalAlignment = W.b_2.n) {
            GlassButton(
                text = "发一条测试私信通知",
                onClick = { DebugTools.postTestMessageNotification(context, onOpenOrchestratePage) },
                fontSizeSp = 12,
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = "造 2 条未读：出横幅 + 红点，好友面板里该好友置顶",
                color = hintTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(8.dp))

        // 诊断与恢复默认
        Row(verticalAlignment = W.b_2.n) {
            GlassButton(
                text = "复制诊断信息",
                onClick = { DebugTools.copyDiagnostics(context) },
                fontSizeSp = 12,
            )
            Spacer(Modifier.width(10.dp))
            GlassButton(
                text = "恢复调试默认",
                onClick = {
                    DebugSettings.restoreDefaults(context)
                    hudMode = DebugSettings.hudMode()
                    polyphony = DebugSettings.polyphony.value
                    bufferMs = DebugSettings.bufferMs.value
                    performanceMode = DebugSettings.performanceMode.value
                },
                fontSizeSp = 12,
            )
        }
    }
}
