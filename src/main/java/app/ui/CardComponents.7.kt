package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.theme.AppColors
import app.util.presetColors
import java.util.Locale
import kotlin.math.roundToInt

@Composable
fun choiceRow(selected: Boolean, title: String, description: String, onClick: (Boolean) -> Unit) {
    Box(
        modifier = Modifier
            .background(if (selected) AppColors.accent() else AppColors.cardBackground(), RoundedCornerShape(8.dp))
            .border(1.dp, if (selected) AppColors.accent() else AppColors.cardBorder(), RoundedCornerShape(8.dp))
            .clickable(onClick = { onClick(!selected) })
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        // The title is shown only while selected. The click handler receives the inverted
        // selection.
        Text(if (selected) title else description,
            fontSize = 12.sp,
            color = if (selected) Color.White else AppColors.secondaryText())
    }
}

@Composable
fun colorChipRow(title: String, color: Int, onClick: () -> Unit) {
    Row(modifier = Modifier.padding(start = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, fontSize = 10.sp, color = AppColors.labelText())
        Spacer(modifier = Modifier.width(3.dp))
        Box(modifier = Modifier.size(24.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color(color))
            .border(1.dp, Color(0x44FFFFFF), RoundedCornerShape(6.dp))
            .clickable(onClick = onClick))
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun toggleRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Dismissing the dialog calls the same onClick as a tap on the row.
    Dialog(onDismissRequest = onClick) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(AppColors.accent(), RoundedCornerShape(8.dp))
                .border(1.dp, Brush.verticalGradient(listOf(Color(0xFFB6BFCB), Color(0xFF7C8797), Color(0xFF4A5260))), RoundedCornerShape(8.dp))
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, fontSize = 12.sp, color = Color.White, modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(8.dp))
            Switch(checked = checked, onCheckedChange = onCheckedChange, colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color(0xFF7C4DFF),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = AppColors.cardBorder()
            ))
        }
    }
}

@Composable
fun sectionDivider() {
    Spacer(modifier = Modifier.height(14.dp))
    Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color(0x22FFFFFF)))
    Spacer(modifier = Modifier.height(14.dp))
}

@Composable
fun caption(title: String) {
    Text(title, fontSize = 13.sp, color = AppColors.accent(), fontWeight = FontWeight.Bold)
    Spacer(modifier = Modifier.height(6.dp))
}

@Composable
fun colorSwatch(title: String, value: Int, hue: Int, shade: Int, onShadeChange: (Float) -> Unit, modifier: Modifier, onHueChange: (Float) -> Unit) {
    // pointerInput(Unit) never restarts, so the drag handler reads these holders to see the latest
    // value and callbacks rather than those from the first composition.
    val currentValue by rememberUpdatedState(value)
    val currentOnShadeChange by rememberUpdatedState(onShadeChange)
    val currentOnHueChange by rememberUpdatedState(onHueChange)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(74.dp, 52.dp)
            .pointerInput(Unit) {
                // A drag across the full width moves the value by shade - hue. With a 200 px box
                // and a range of 100, a 50 px drag adds 25. When the drag ends, the current value
                // goes to the hue callback.
                detectHorizontalDragGestures(onDragEnd = { currentOnHueChange(currentValue.toFloat()) }) { change, dragAmount ->
                    change.consume(); currentOnShadeChange(currentValue + dragAmount / size.width * (shade - hue))
                }
            }) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // When hue equals shade, the bar is drawn empty, which avoids dividing by zero.
                val range = shade - hue
                // Share of the range between hue and shade that the value covers
                val fraction = if (range == 0) 0f else ((value - hue).toFloat() / range).coerceIn(0f, 1f)
                drawRect(AppColors.accent(), size = Size(size.width * fraction, size.height))
            }
        }
        Text("$title\n$value", fontSize = 9.sp, color = AppColors.secondaryText(), lineHeight = 11.sp)
    }
}

/** Waits for a secondary-button press that newly went down on every pointer and returns the first change. */
suspend fun AwaitPointerEventScope.awaitSecondaryDown(): PointerInputChange {
    var event: PointerEvent
    do {
        event = awaitPointerEvent()
    } while (!(event.buttons.isSecondaryPressed && event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }))
    return event.changes[0]
}

@Composable
fun colorPickerDialog(title: String, color: Int, onColorChange: (Int) -> Unit, onDismiss: (Int) -> Unit) {
    var hexText by remember(color) {
        // Drops the alpha byte and pads to six hex digits, so 0xFF00FF00 becomes "#00FF00". The
        // text resets whenever color changes.
        mutableStateOf("#" + (color.toLong() and 0xFFFFFFL).toString(16).uppercase(Locale.ROOT).padStart(6, '0'))
    }
    val presets = presetColors()
    // Dismissing reports the color the dialog was opened with.
    Dialog(onDismissRequest = { onDismiss(color) }) {
        Column(modifier = Modifier.background(AppColors.cardBackground(), RoundedCornerShape(8.dp)).padding(12.dp)) {
            caption(title)
            OutlinedTextField(value = hexText, onValueChange = { hexText = it }, singleLine = true)
            presets.forEach { preset -> colorChipRow("", preset) { onColorChange(preset) } }
        }
    }
}

/** Converts hue (degrees), saturation and lightness (0..1) to an opaque ARGB color. */
fun hsvToArgb(h: Float, s: Float, v: Float): Int {
    // Chroma peaks at v = 0.5 and drops to zero at v = 0 or v = 1, whatever s is.
    val c = (1 - kotlin.math.abs(v * 2 - 1)) * s
    // Wraps any hue into 0 until 360, so -30 becomes 330 and 390 becomes 30.
    val hue = (h % 360 + 360) % 360
    val x = c * (1 - kotlin.math.abs((hue / 60f) % 2 - 1))
    val m = v - c / 2
    // Rounding and clamping keep each channel within 0..255 when s or v fall outside 0..1.
    fun Float.channel() = ((this + m) * 255).roundToInt().coerceIn(0, 255).toLong()
    val (r, g, b) = when { hue < 60 -> Triple(c, x, 0f); hue < 120 -> Triple(x, c, 0f); hue < 180 -> Triple(0f, c, x); hue < 240 -> Triple(0f, x, c); hue < 300 -> Triple(x, 0f, c); else -> Triple(c, 0f, x) }
    // Packs red, green and blue under a fixed 0xFF alpha in a Long before narrowing to Int. For
    // example, h = 0, s = 1, v = 0.5 gives c = 1, x = 0, m = 0, so the result is 0xFFFF0000.
    return ((r.channel() shl 16) or 0xFF000000L or (g.channel() shl 8) or b.channel()).toInt()
}
