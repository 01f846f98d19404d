// Adapter for androidx.compose.ui.unit.IntOffset (box of the packed value); Java can't call the mangled box-impl.
package adapters

import androidx.compose.ui.unit.IntOffset

object IntOffsetAdapter {
    /** Boxes a packed IntOffset (x in the high 32 bits, y in the low 32 bits). */
    @JvmStatic fun box(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
}
