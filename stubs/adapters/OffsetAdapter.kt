// Adapter for androidx.compose.ui.geometry.Offset (value class, packed Long); Java can't call the mangled names.
package adapters

import androidx.compose.ui.geometry.Offset

object OffsetAdapter {
    /** Offset.getX-impl: x of a packed Offset. */
    @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    /** Offset.getY-impl: y of a packed Offset. */
    @JvmStatic fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
    /** Offset.unbox-impl: the packed Long of a boxed Offset (the code's `((adapters.OffsetAdapter) o).a_3`). */
    @JvmStatic fun unbox(boxed: Any?): Long {
        val o = boxed as Offset
        return (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL)
    }
    /** Offset.box-impl: boxes a packed Offset (x in the high 32 bits, y in the low 32 bits). */
    @JvmStatic fun box(packed: Long): Any = Offset(x(packed), y(packed))
    /** Offset.plus-MK-Hz9U(a, b) on packed Offsets. */
    @JvmStatic fun plus(a: Long, b: Long): Long {
        val o = Offset(x(a), y(a)) + Offset(x(b), y(b))
        return (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL)
    }
}
