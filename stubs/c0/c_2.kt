// Adapter: the code's R8 name c0.c_2 for androidx.compose.ui.geometry.Offset (value class, packed Long); Java can't call the mangled names.
package c0

import androidx.compose.ui.geometry.Offset

object c_2 {
    /** Offset.getX-impl: x of a packed Offset. */
    @JvmStatic fun f(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    /** Offset.getY-impl: y of a packed Offset. */
    @JvmStatic fun g(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
    /** Offset.unbox-impl: the packed Long of a boxed Offset (the code's `((c0.c_2) o).a_3`). */
    @JvmStatic fun unbox(boxed: Any?): Long {
        val o = boxed as Offset
        return (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL)
    }
    /** Offset.box-impl: boxes a packed Offset (x in the high 32 bits, y in the low 32 bits). */
    @JvmStatic fun box(packed: Long): Any = Offset(f(packed), g(packed))
    /** Offset.plus-MK-Hz9U(a, b) on packed Offsets. */
    @JvmStatic fun k(a: Long, b: Long): Long {
        val o = Offset(f(a), g(a)) + Offset(f(b), g(b))
        return (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL)
    }
}
