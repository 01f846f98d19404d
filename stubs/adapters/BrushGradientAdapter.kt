// Adapter for androidx.compose.ui.graphics.Brush.Companion (verticalGradient-8A-3gB4, horizontalGradient-8A-3gB4, radialGradient-P_Vx-Ks); Java can't call the mangled names.
package adapters

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object BrushGradientAdapter {
    @Suppress("UNCHECKED_CAST")
    private fun colors(list: List<*>): List<Color> = list as List<Color>

    /** Brush.verticalGradient(colors, startY, endY) with the code's $default mask (2 startY = 0, 4 endY = Infinity, 8 tileMode = Clamp); colors are boxed Colors. */
    @JvmStatic fun verticalGradient(colors: List<*>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(colors(colors), if (mask and 2 != 0) 0f else startY, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY)

    /** Brush.horizontalGradient(colors, startX, endX) with the code's $default mask (2 startX = 0, 4 endX = Infinity, 8 tileMode = Clamp); colors are boxed Colors. */
    @JvmStatic fun horizontalGradient(colors: List<*>, startX: Float, endX: Float, mask: Int): Brush =
        Brush.horizontalGradient(colors(colors), if (mask and 2 != 0) 0f else startX, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX)

    /** Brush.radialGradient(colors, center, radius) (tileMode Clamp); center is a packed Offset. */
    @JvmStatic fun radialGradient(colors: List<*>, center: Long, radius: Float): Brush =
        Brush.radialGradient(colors(colors), Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits((center and 0xffffffffL).toInt())), radius)
}
