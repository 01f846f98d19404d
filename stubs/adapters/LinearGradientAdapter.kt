// Adapter for androidx.compose.ui.graphics.LinearGradient (Brush.linearGradient; the constructor takes Offset value classes); Java can't call the mangled names.
package adapters

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.geometry.Offset

object LinearGradientAdapter {
    private fun offset(v: Long) = Offset(Float.fromBits((v shr 32).toInt()), Float.fromBits((v and 0xffffffffL).toInt()))

    /** Brush.linearGradient(colors, start, end, tileMode) from packed Offsets (the code's `new adapters.LinearGradientAdapter(colors, 0L, Offset.Infinite, 0)`); colors are boxed Color values. */
    @JvmStatic fun create(colors: List<*>, start: Long, end: Long, tileMode: Int): Brush =
        Brush.linearGradient(colors.map { it as Color }, offset(start), offset(end),
            when (tileMode) { 1 -> TileMode.Repeated; 2 -> TileMode.Mirror; 3 -> TileMode.Decal; else -> TileMode.Clamp })
}
