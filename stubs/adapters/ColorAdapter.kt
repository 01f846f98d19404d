// Adapter for androidx.compose.ui.graphics.Color (Companion colours, packed Long); Java can't call the mangled names.
package adapters

import androidx.compose.ui.graphics.Color

object ColorAdapter {
    /** Color.unbox-impl: the packed Long of a boxed Color; the code's `((adapters.ColorAdapter) c).l()`. */
    @JvmStatic fun unbox(boxed: Any?): Long = (boxed as Color).value.toLong()
    /** Color.box-impl: a boxed Color from a packed colour; the code's `new adapters.ColorAdapter(c)` / `adapters.ColorAdapter.box(c)`. */
    @JvmStatic fun box(color: Long): Any = Color(color.toULong())
    /** Color.Transparent (getTransparent-0d7_KjU) as packed Long. */
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()
    /** Color.White (getWhite-0d7_KjU) as packed Long; the code's field `adapters.ColorAdapter.White` (the method form c(color, alpha) is adapters.ColorCopyAdapter.withAlpha). */
    @JvmField val White: Long = Color.White.value.toLong()
    /** Color.Black (getBlack-0d7_KjU) as packed Long. */
    @JvmField val Black: Long = Color.Black.value.toLong()
}
