// Adapter for androidx.compose.ui.graphics.ColorKt (toArgb-8_81llA, lerp-jxsXWHM, Color.White, Color.Transparent); Java can't call the mangled names.
package adapters

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb

object ColorKtAdapter {
    /** Color.toArgb: ARGB int of a packed Color. */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
    /** lerp-jxsXWHM(start, stop, fraction) on packed Colors. */
    @JvmStatic fun lerp(start: Long, stop: Long, fraction: Float): Long = lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
    /** Color.White (getWhite-0d7_KjU) as packed Long. */
    @JvmStatic fun white(): Long = Color.White.value.toLong()
    /** Color.Transparent (getTransparent-0d7_KjU) as packed Long. */
    @JvmStatic fun transparent(): Long = Color.Transparent.value.toLong()
}
