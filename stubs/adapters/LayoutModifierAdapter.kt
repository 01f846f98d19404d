// Adapter for androidx.compose.foundation.layout.PaddingKt.padding (padding-VpY3zN4$default); Java can't call the mangled names.
package adapters

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn

object LayoutModifierAdapter {
    /** padding-VpY3zN4$default(m, horizontal, vertical, mask): mask bit 1 = horizontal default, bit 2 = vertical default. */
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        m.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)
    /** padding-VpY3zN4(m, horizontal, vertical). */
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)
    /** padding-qDBjuR0$default(m, start, top, end, bottom, mask): mask bits 1/2/4/8 = start/top/end/bottom default (0.dp). */
    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        m.padding(start = if (mask and 1 != 0) 0.dp else start.dp, top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp, bottom = if (mask and 8 != 0) 0.dp else bottom.dp)
    /** height-3ABfNKs(m, dp). */
    @JvmStatic fun height(m: Modifier, height: Float): Modifier = m.height(height.dp)
    /** width-3ABfNKs(m, dp). */
    @JvmStatic fun width(m: Modifier, width: Float): Modifier = m.width(width.dp)
    /** size-3ABfNKs(m, dp). */
    @JvmStatic fun size(m: Modifier, size: Float): Modifier = m.size(size.dp)
    /** padding-3ABfNKs(m, all). */
    @JvmStatic fun padding(m: Modifier, all: Float): Modifier = m.padding(all.dp)
    /** offset-VpY3zN4(m, x, y). */
    @JvmStatic fun offset(m: Modifier, x: Float, y: Float): Modifier = m.offset(x.dp, y.dp)
    /** widthIn-VpY3zN4$default(m, min, max, mask): mask bit 1 = min default, bit 2 = max default (Dp.Unspecified). */
    @JvmStatic fun widthIn(m: Modifier, min: Float, max: Float, mask: Int): Modifier =
        m.widthIn(min = if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, max = if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)
}
