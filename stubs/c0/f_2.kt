// Adapter: the code's R8 name c0.f_2 for androidx.compose.ui.geometry.Size (value class, packed Long); Java can't call the mangled names.
package c0

import androidx.compose.ui.graphics.drawscope.DrawScope

object f_2 {
    /** Size.getWidth-impl: width of a packed Size. */
    @JvmStatic fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    /** Size.getHeight-impl: height of a packed Size. */
    @JvmStatic fun b(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
    /** DrawScope.getSize-NH-jbRc as a packed Size (width high, height low). */
    @JvmStatic fun sizeOf(scope: DrawScope): Long {
        val s = scope.size
        return (s.width.toRawBits().toLong() shl 32) or (s.height.toRawBits().toLong() and 0xffffffffL)
    }
}
