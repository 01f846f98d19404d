package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio.FxSettings
import app.midi.player.StoredSong
import app.ui2.KnobSpec
import app.ui2.MidiScreen
import app.ui2.ThemeColors

@Composable
fun SongListScreen(
    songs: List<StoredSong>,
    selectedId: String?,
    enabled: Boolean,
    startTime: Long,
    endTime: Long,
    volume: Double,
    loop: Boolean,
    leadingSlot: String?,
    onClose: () -> Unit,
    onPlay: (Double) -> Unit,
    onToggle: () -> Unit,
    onStop: () -> Unit,
    onSpeed: (Double) -> Unit,
    onSeek: (Double) -> Unit,
    onDelete: (Double) -> Unit,
    onOpenMidi: () -> Unit,
    onExport: () -> Unit
) {
    // This is null when selectedId is null or matches no song, and MidiScreen receives that null.
    val selected = songs.firstOrNull { it.id == selectedId }
    // In these ARGB values the leading byte F5 is alpha, so the backdrop is nearly but not fully
    // opaque.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (ThemeColors.darkTheme) Color(0xF50D1118) else Color(0xF5EFF2F7))
    ) {
        MidiScreen(
            selected = selected,
            enabled = enabled,
            startTime = startTime,
            endTime = endTime,
            playerVolume = volume,
            playerLoop = loop,
            leadingSlot = leadingSlot,
            onToggle = onToggle,
            onStop = onStop,
            onSpeed = onSpeed,
            onSeek = onSeek,
            songs = songs,
            selectedId = selectedId,
            onPlay = onPlay,
            onDelete = onDelete,
            onClose = onClose,
            onOpenMidi = onOpenMidi,
            onExport = onExport
        )
    }
}

@Composable
fun EffectEditor(
    fx: FxSettings,
    onChange: (FxSettings) -> Unit,
    onCommit: (FxSettings) -> Unit,
    modifier: Modifier
) {
    val r = fx.reverb
    EffectParamsSection(
        title = "混响 Reverb",
        accent = Color(0xFF5E5CE6),
        on = r.on,
        onToggle = remember(fx, r, onChange, onCommit) {
            { v: Boolean ->
                val next = fx.copy(reverb = r.copy(on = v))
                // A switch has no drag phase, so the new value is both previewed and committed at
                // once, in that order.
                onChange(next)
                onCommit(next)
            }
        },
        knobA = KnobSpec(
            "Time ms",
            r.timeMs,
            0,
            6000,
            remember(fx, r, onChange) { { v -> onChange(fx.copy(reverb = r.copy(timeMs = v))) } },
            remember(fx, r, onCommit) { { v -> onCommit(fx.copy(reverb = r.copy(timeMs = v))) } }
        ),
        knobB = KnobSpec(
            "高频衰减",
            r.highFreq,
            0,
            100,
            remember(fx, r, onChange) {
                { v -> onChange(fx.copy(reverb = r.copy(highFreq = v)))
            } },
            remember(fx, r, onCommit) {
                { v -> onCommit(fx.copy(reverb = r.copy(highFreq = v)))
            } }
        ),
        singleLabel = "干湿 Mix",
        singleValue = r.mix,
        singleSuffix = "%",
        singleChange = remember(fx, r, onChange) {
            { v -> onChange(fx.copy(reverb = r.copy(mix = v))) }
        },
        singleCommit = remember(fx, r, onCommit) {
            { v -> onCommit(fx.copy(reverb = r.copy(mix = v))) }
        },
        onClick = remember(r, onChange, fx, onCommit) {
            {
                // Clicking anywhere on the panel flips the current state. It reads r.on as of the
                // last recomposition, which the r key keeps up to date.
                val next = fx.copy(reverb = r.copy(on = !r.on))
                onChange(next)
                onCommit(next)
            }
        },
        modifier = modifier
    )
}

/**
 * Shared layout for one effect card: header with switch, two knobs, one 0..100 slider, and an
 * optional label row. The slider is disabled while the section is off.
 */
@Composable
private fun EffectParamsSection(
    title: String,
    accent: Color,
    on: Boolean,
    onToggle: (Boolean) -> Unit,
    knobA: KnobSpec,
    knobB: KnobSpec,
    singleLabel: String,
    singleValue: Int,
    singleSuffix: String,
    singleChange: (Int) -> Unit,
    singleCommit: (Int) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val accentColor = accent
    // Modifier order matters. The outer vertical padding is spacing outside the card. Shadow,
    // background and border share one shape so their edges line up. The click target is declared
    // before the inner padding, so the padded area is clickable too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .shadow(1.dp, uiShape())
            .background(ReverbBg, uiShape())
            .border(1.dp, ReverbBr, uiShape())
            .mouseClickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    title,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.5.sp,
                    color = ThemeColors.text2
                )
            }
            MiniSwitch(on, accentColor, onToggle)
        }
        Spacer(Modifier.height(5.dp))
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            MiniKnob(knobA)
            Spacer(Modifier.width(12.dp))
            MiniKnob(knobB)
            Spacer(Modifier.width(12.dp))
            Column(
                modifier = Modifier.fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    singleLabel,
                    fontSize = 7.5.sp,
                    fontWeight = FontWeight.Normal,
                    color = ThemeColors.text3,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(3.dp))
                // The value is shown with the suffix appended, e.g. 40 with "%" displays "40%".
                PanelThumbSlider(
                    value = singleValue,
                    min = 0,
                    max = 100,
                    enabled = on,
                    accent = accentColor,
                    compact = true,
                    format = {
                        (it.toString() + singleSuffix)
                    },
                    onChange = singleChange,
                    onCommit = singleCommit
                )
            }
        }
        // The label row appears only when the two knob labels differ. Equal labels hide both.
        if (knobA.label != knobB.label) {
            Spacer(Modifier.height(2.dp))
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Both labels use weight(1f), so each takes half the width left after the 6.dp
                // spacer.
                Text(
                    text = knobA.label,
                    fontSize = 8.sp,
                    color = ThemeColors.text3,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = knobB.label,
                    fontSize = 8.sp,
                    color = ThemeColors.text3,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * A zero radius gives square corners. Keep it a function so every layer gets the same shape.
 */
private fun uiShape(): RoundedCornerShape = RoundedCornerShape(0.dp)
