// Adapter: the code's R8 name P0.h_2 for androidx.compose.ui.unit.IntOffset (box of the packed value); Java can't call the mangled box-impl.
package P0

import androidx.compose.ui.unit.IntOffset

object h_2 {
    /** Boxes a packed IntOffset (x in the high 32 bits, y in the low 32 bits). */
    @JvmStatic fun box(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
}
