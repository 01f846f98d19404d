package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio.FxDistortion
import app.dortavo.ui.AppColors
import app.dortavo.ui.ControlType
import kotlin.math.roundToInt
import app.scroll.F

/**
 * Returns null when the file can't be read, its size can't be determined, or decoding throws.
 */
internal fun decodeSampledBitmap(path: String): Bitmap? = runCatching {
    // This first pass reads only the image size and allocates no pixels.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    // This return leaves decodeSampledBitmap itself, since runCatching is inline.
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sample = 1
    // The sample size doubles until both sides fit within 2560 px; for example, 6000x4000 gives
    // sample 4 and 1500x1000.
    while (bounds.outWidth / sample > 2560 || bounds.outHeight / sample > 2560) sample *= 2
    BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
}.getOrNull()

@Composable
internal fun SliderWithLabel(
    label: String,
    value: Int,
    min: Int,
    max: Int,
    unit: String,
    onValue: (Int) -> Unit,
    onEnd: (Int) -> Unit
) {
    // pointerInput(Unit) never restarts, so the drag handler reads these holders to see the latest
    // value and callbacks instead of those from the first composition.
    val currentValue by rememberUpdatedState(value)
    val currentOnValue by rememberUpdatedState(onValue)
    val currentOnEnd by rememberUpdatedState(onEnd)
    Column(Modifier.fillMaxWidth()) {
        Text("$label：$value$unit", color = AppColors.textPrimary(), fontSize = 9.sp)
        // coerceAtLeast(1f) keeps min == max from dividing by zero; for example, min 0, max 200
        // and value 50 give 0.25.
        val fraction = ((value - min) / (max - min).toFloat().coerceAtLeast(1f)).coerceIn(0f, 1f)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp)
                .pointerInput(Unit) {
                    // Maps the horizontal touch position onto the min..max range
                    detectHorizontalDragGestures(
                        onDragEnd = { currentOnEnd(currentValue) },
                        onHorizontalDrag = { change, _ ->
                            val dragFraction = (change.position.x / size.width).coerceIn(0f, 1f)
                            currentOnValue((min + dragFraction * (max - min)).roundToInt())
                        }
                    )
                }
        ) {
            Canvas(Modifier.fillMaxSize()) {
                drawRect(AppColors.accent(), size = size.copy(width = size.width * fraction))
            }
        }
    }
}

@Composable
internal fun ToggleRow(
    label: String,
    activeColor: Color,
    checked: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            Modifier.weight(1f, fill = true),
            color = if (checked) activeColor else AppColors.textMuted(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        // Keying on checked restarts the tap handler, so each tap sends the opposite of the
        // current state, not of the first one.
        Box(
            modifier = Modifier
                .size(40.dp, 22.dp)
                .clip(CircleShape)
                .background(if (checked) activeColor else AppColors.trackOff(), CircleShape)
                .pointerInput(checked) { detectTapGestures { onToggle(!checked) } },
            contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            Box(
                Modifier
                    .padding(3.dp)
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(Color.White, CircleShape)
            )
        }
    }
}

@Composable
internal fun ActionButton(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = AppColors.textPrimary(),
    contentColor: Color = Color.White
) {
    val corner = 8.dp
    Box(
        modifier
            .controlFeedback(ControlType.BUTTON, true)
            .clip(RoundedCornerShape(corner))
            .background(
                if (enabled) AppColors.accent() else AppColors.buttonBackground(),
                RoundedCornerShape(corner)
            )
            .border(1.dp, if (enabled) AppColors.accent() else AppColors.buttonBorder(), RoundedCornerShape(corner))
            .gloss(0.3f, 0.35f, RoundedCornerShape(corner))
            .glow(if (enabled) Color.White else AppColors.accent())
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        // When disabled, the label takes containerColor instead of contentColor.
        Text(
            label,
            color = if (enabled) contentColor else containerColor,
            fontSize = 12.sp,
            style = TextStyle(shadow = Shadow(Color(0x26000000), Offset(0f, 1f), 1.5f))
        )
    }
}

@Composable
internal fun ItemList(
    count: Int,
    index: Int,
    items: List<String>,
    onSelect: (Int) -> Unit,
    modifier: Modifier
) {
    BoxWithConstraints(
        modifier
            .height(30.dp)
            .pointerInput(Unit) { detectTapGestures { onSelect(index) } }
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // index must lie within items or this throws.
            Text(items[index], color = AppColors.textPrimary())
        }
    }
}

internal fun getOrientedSize(state: F): Float {
    return when (state.k().e) {
        Orientation.Horizontal -> state.o().x
        Orientation.Vertical -> state.o().y
    }
}

internal fun deleteWaterfallCache(context: Context) {
    // Any failure is ignored, and a null listing deletes nothing.
    runCatching {
        // Only top-level files whose names start with waterfall_bg_ are removed.
        context.filesDir.listFiles()?.forEach { file ->
            if (file.name.startsWith("waterfall_bg_")) file.delete()
        }
    }
}

/**
 * Arguments left out keep this instance's values, as with a data class copy.
 */
internal fun FxDistortion.copy(
    on: Boolean = this.on,
    bandWidth: Int = this.bandWidth,
    lowPass: Int = this.lowPass,
    intensity: Int = this.intensity
) = FxDistortion(on, bandWidth, lowPass, intensity)
