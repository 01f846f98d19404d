// Adapter for androidx.compose.ui.geometry.Size (value class, packed Long); Java can't call the mangled names.
package adapters

import androidx.compose.ui.graphics.drawscope.DrawScope

object SizeAdapter {
    /** Size.getWidth-impl: width of a packed Size. */
    @JvmStatic fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    /** Size.getHeight-impl: height of a packed Size. */
    @JvmStatic fun height(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
    /** DrawScope.getSize-NH-jbRc as a packed Size (width high, height low). */
    @JvmStatic fun sizeOf(scope: DrawScope): Long {
        val s = scope.size
        return (s.width.toRawBits().toLong() shl 32) or (s.height.toRawBits().toLong() and 0xffffffffL)
    }
}
