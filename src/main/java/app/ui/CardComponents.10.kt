package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio.DistortionState
import app.audio.EchoState
import app.audio.FxSettings
import app.ui2.KnobSpec
import app.ui2.ThemeColors

// Compares two packed values: entries whose low 32 bits are non-zero come first,
// the rest is ordered by the float stored in the high 32 bits.
fun compareFlaggedValues(first: Long, second: Long): Int {
    // Only the low 32 bits act as the flag, so an entry with any non-zero low word sorts before
    // every unflagged entry, whatever its float.
    val firstFlagged = (first and 0xffffffffL).toInt() != 0
    val secondFlagged = (second and 0xffffffffL).toInt() != 0
    if (firstFlagged != secondFlagged) {
        return if (firstFlagged) -1 else 1
    }
    // Equal flags fall through to the float in the high word. For example, 2.5f against 1.0f gives
    // signum(1.5) = 1. A NaN difference gives signum NaN, which toInt turns into 0, so NaN
    // compares as a tie.
    return Math.signum(
        Float.fromBits((first shr 32).toInt()) - Float.fromBits((second shr 32).toInt())
    ).toInt()
}

@Composable
fun DistortionPanel(
    settings: FxSettings,
    onChange: (FxSettings) -> Unit,
    onCommit: (FxSettings) -> Unit,
    modifier: Modifier,
) {
    val accent = ThemeColors.Secondary
    val distortion = settings.distortion
    // Toggle and reset pass the same value to onChange and onCommit, so they commit at once. Knob
    // and slider end callbacks ignore their argument and commit the value read from distortion at
    // the last composition, so onChange must have recomposed this panel before the drag ends.
    // Reset keeps the on flag and takes DistortionState defaults for everything else.
    EffectParamsSection(
        title = "失真 Distortion",
        color = accent,
        checked = distortion.on,
        onToggle = { v ->
            val next = settings.copy(distortion = distortion.copy(on = v))
            onChange(next)
            onCommit(next)
        },
        first = KnobSpec(
            "带宽",
            distortion.bandWidth,
            0,
            100,
            { v -> onChange(settings.copy(distortion = distortion.copy(bandWidth = v))) },
            { onCommit(settings.copy(distortion = distortion.copy(bandWidth = distortion.bandWidth))) }
        ),
        second = KnobSpec(
            "低通",
            distortion.lowPass,
            0,
            100,
            { v -> onChange(settings.copy(distortion = distortion.copy(lowPass = v))) },
            { onCommit(settings.copy(distortion = distortion.copy(lowPass = distortion.lowPass))) }
        ),
        sliderLabel = "强度",
        sliderValue = distortion.intensity,
        onSliderChange = { v -> onChange(settings.copy(distortion = distortion.copy(intensity = v))) },
        onSliderCommit = { onCommit(settings.copy(distortion = distortion.copy(intensity = distortion.intensity))) },
        onReset = {
            val next = settings.copy(distortion = DistortionState(on = distortion.on))
            onChange(next)
            onCommit(next)
        },
        modifier = modifier
    )
}

@Composable
fun EchoPanel(
    settings: FxSettings,
    onChange: (FxSettings) -> Unit,
    onCommit: (FxSettings) -> Unit,
    modifier: Modifier,
) {
    val accent = Color(0xFF32D74B)
    val echo = settings.echo
    // This uses the same commit rules as the distortion panel. Delay is limited to 10..1200 ms,
    // and feedback to 0..100. Reset keeps on and restores EchoState defaults.
    EffectParamsSection(
        title = "回声 Echo",
        color = accent,
        checked = echo.on,
        onToggle = { v ->
            val next = settings.copy(echo = echo.copy(on = v))
            onChange(next)
            onCommit(next)
        },
        first = KnobSpec(
            "Delay ms",
            echo.delayMs,
            10,
            1200,
            { v -> onChange(settings.copy(echo = echo.copy(delayMs = v))) },
            { onCommit(settings.copy(echo = echo.copy(delayMs = echo.delayMs))) }
        ),
        second = KnobSpec(
            "反馈 %",
            echo.feedback,
            0,
            100,
            { v -> onChange(settings.copy(echo = echo.copy(feedback = v))) },
            { onCommit(settings.copy(echo = echo.copy(feedback = echo.feedback))) }
        ),
        sliderLabel = "干湿 Dry/Wet",
        sliderValue = echo.dryWet,
        suffix = "%",
        onSliderChange = { v -> onChange(settings.copy(echo = echo.copy(dryWet = v))) },
        onSliderCommit = { onCommit(settings.copy(echo = echo.copy(dryWet = echo.dryWet))) },
        onReset = {
            val next = settings.copy(echo = EchoState(on = echo.on))
            onChange(next)
            onCommit(next)
        },
        modifier = modifier
    )
}

// 按 key 的哈希值从固定调色板中选出一对渐变颜色。
fun paletteForKey(key: String): List<Color> {
    val palettes = listOf(
        listOf(Color(0xFF0A84FF), Color(0xFF5E5CE6)),
        listOf(Color(0xFF4ADE80), Color(0xFF0A84FF)),
        listOf(Color(0xFFFF9F0A), Color(0xFFFF375F)),
        listOf(Color(0xFFBF5AF2), Color(0xFF0A84FF)),
        listOf(Color(0xFF64D2FF), Color(0xFF00C7BE)),
        listOf(Color(0xFFFF6482), Color(0xFFBF5AF2)),
        listOf(Color(0xFFFFD60A), Color(0xFFFF9F0A)),
        listOf(Color(0xFF30D158), Color(0xFF64D2FF))
    )
    // hashCode can be negative and Kotlin's % keeps the dividend's sign. For example, -3 % 8 = -3,
    // then +8 = 5, and 5 % 8 = 5. So idx always lands in 0..7, and the same key always maps to the
    // same pair.
    val idx = ((key.hashCode() % palettes.size) + palettes.size) % palettes.size
    return palettes[idx]
}

@Composable
fun EffectParamsSection(
    title: String,
    color: Color,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    first: KnobSpec,
    second: KnobSpec,
    sliderLabel: String,
    sliderValue: Int,
    suffix: String = "",
    onSliderChange: (Int) -> Unit,
    onSliderCommit: (Int) -> Unit,
    onReset: () -> Unit,
    modifier: Modifier,
) {
    // Clipping before the background keeps the content and the fill inside the same 14dp rounded
    // corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(
                ThemeColors.surface(if (ThemeColors.isDark) 0.2f else 0.22f),
                RoundedCornerShape(14.dp)
            )
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header row: title + toggle
        ToggleRow(
            label = title,
            color = color,
            checked = checked,
            onChange = onToggle
        )

        // Two knobs side by side
        Spacer(Modifier.height(10.dp))
        // Equal weights give each knob half of the row's width.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            ColorSwatchSlider(
                label = first.label,
                value = first.value,
                min = first.min,
                max = first.max,
                onValueChange = first.onValue,
                modifier = Modifier.weight(1f, fill = true),
                onCommit = first.onEnd
            )
            ColorSwatchSlider(
                label = second.label,
                value = second.value,
                min = second.min,
                max = second.max,
                onValueChange = second.onValue,
                modifier = Modifier.weight(1f, fill = true),
                onCommit = second.onEnd
            )
        }

        // Horizontal slider
        Spacer(Modifier.height(6.dp))
        // The slider range is fixed at 0..100 for every caller, whatever the section.
        SliderWithLabel(
            label = sliderLabel,
            value = sliderValue,
            min = 0,
            max = 100,
            suffix = suffix,
            onChange = onSliderChange,
            onCommit = onSliderCommit
        )

        // Reset button (subtle)
        Spacer(Modifier.height(8.dp))
        // The tap detector is keyed on title, so it restarts only when the title changes.
        Text(
            text = "重置 $title 参数",
            color = ThemeColors.Text,
            fontSize = 10.sp,
            modifier = Modifier
                .clip(CircleShape)
                .background(ThemeColors.ChipBackground, CircleShape)
                .pointerInput(title) { detectTapGestures(onTap = { onReset() }) }
                .padding(horizontal = 10.dp, vertical = 4.dp)
        )
    }
}
