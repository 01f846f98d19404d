// Adapter for androidx.compose.ui.unit.IntSize (value class, packed Long); Java can't call the mangled names.
package adapters

import androidx.compose.ui.unit.IntSize

object IntSizeAdapter {
    /** IntSize.box-impl: a boxed IntSize from the packed Long (width high 32 bits, height low); the code's `new adapters.IntSizeAdapter(size)`. */
    @JvmStatic fun box(packed: Long): Any = IntSize((packed shr 32).toInt(), packed.toInt())
    /** IntSize.unbox-impl: the packed Long of a boxed IntSize (the code's `((adapters.IntSizeAdapter) o).a`), width high, height low. */
    @JvmStatic fun unbox(boxed: Any?): Long {
        val s = boxed as IntSize
        return (s.width.toLong() shl 32) or (s.height.toLong() and 0xffffffffL)
    }
}
