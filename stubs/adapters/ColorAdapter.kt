// Adapter: the code's R8 name d0.v_2 for androidx.compose.ui.graphics.Color (Companion colours, packed Long); Java can't call the mangled names.
package d0

import androidx.compose.ui.graphics.Color

object v_2 {
    /** Color.unbox-impl: the packed Long of a boxed Color; the code's `((d0.v_2) c).l()`. */
    @JvmStatic fun l(boxed: Any?): Long = (boxed as Color).value.toLong()
    /** Color.box-impl: a boxed Color from a packed colour; the code's `new d0.v_2(c)` / `d0.v_2.a(c)`. */
    @JvmStatic fun a(color: Long): Any = Color(color.toULong())
    /** Color.Transparent (getTransparent-0d7_KjU) as packed Long. */
    @JvmField val f: Long = Color.Transparent.value.toLong()
    /** Color.White (getWhite-0d7_KjU) as packed Long; the code's field `d0.v_2.c` (the method form c(color, alpha) is d0.Color.withAlpha). */
    @JvmField val c: Long = Color.White.value.toLong()
    /** Color.Black (getBlack-0d7_KjU) as packed Long. */
    @JvmField val b: Long = Color.Black.value.toLong()
}
