/*
 * Draws a tappable capsule with an optional leading icon and a text label. The selected flag
 * switches between two looks: a solid accent fill with white content and a full-strength border,
 * or a faint accent tint with accent-coloured content and a lighter border.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.ComposeColors as Palette

/** 圆角胶囊按钮：可带图标，选中时填充强调色。 */
@Composable
fun PillButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    fontSize: Int = 13,
    icon: ImageVector? = null
) {
    // A 999.dp corner radius is far larger than half of any pill height, and rounded corners are
    // clamped to half the size, so the ends are always full semicircles whatever the font size.
    val shape = RoundedCornerShape(999.dp)
    // Clip comes before clickable so the press ripple stays inside the capsule. Padding comes
    // after clickable, so the padded edge is part of the tap area.
    Row(
        modifier = modifier
            .clip(shape)
            .background(if (selected) Palette.accent else Palette.accent.copy(alpha = 0.12f), shape)
            .border(1.dp, Palette.accent.copy(alpha = if (selected) 1f else 0.35f), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon the text sits alone, and there is no 4.dp gap before it.
        if (icon != null) {
            // The icon follows the text size: fontSize 13 gives a 16.dp icon. A null
            // contentDescription leaves the label as the only thing accessibility reads.
            Icon(icon, contentDescription = null, modifier = Modifier.size((fontSize + 3).dp), tint = if (selected) Color.White else Palette.accent)
            Spacer(modifier = Modifier.width(4.dp))
        }
        // The text size is in sp and the icon size is in dp, so user font scaling enlarges the
        // text but not the icon.
        Text(text, fontSize = fontSize.sp, color = if (selected) Color.White else Palette.accent)
    }
}
