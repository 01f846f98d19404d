// Adapter: the code's R8 name d0.v_2 for androidx.compose.ui.graphics.Color (Companion colours, packed Long); Java can't call the mangled names.
package d0

import androidx.compose.ui.graphics.Color

object v_2 {
    /** Color.box-impl: a boxed Color from a packed colour; the code's `new d0.v_2(c)` / `d0.v_2.a(c)`. */
    @JvmStatic fun a(color: Long): Any = Color(color.toULong())
    /** Color.Transparent (getTransparent-0d7_KjU) as packed Long. */
    @JvmField val f: Long = Color.Transparent.value.toLong()
}
