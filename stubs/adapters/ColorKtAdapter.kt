// Adapter: the code's R8 name d0.q_2 for androidx.compose.ui.graphics.ColorKt (toArgb-8_81llA, lerp-jxsXWHM, Color.White, Color.Transparent); Java can't call the mangled names.
package d0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb

object q_2 {
    /** Color.toArgb: ARGB int of a packed Color. */
    @JvmStatic fun K(color: Long): Int = Color(color.toULong()).toArgb()
    /** lerp-jxsXWHM(start, stop, fraction) on packed Colors. */
    @JvmStatic fun z(start: Long, stop: Long, fraction: Float): Long = lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
    /** Color.White (getWhite-0d7_KjU) as packed Long. */
    @JvmStatic fun y(): Long = Color.White.value.toLong()
    /** Color.Transparent (getTransparent-0d7_KjU) as packed Long. */
    @JvmStatic fun x(): Long = Color.Transparent.value.toLong()
}
