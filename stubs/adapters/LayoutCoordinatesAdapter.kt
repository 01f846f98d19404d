// Adapter for androidx.compose.ui.layout.LayoutCoordinates (getSize-YbymL2g); Java can't call the mangled names.
package adapters

import androidx.compose.ui.layout.LayoutCoordinates

object LayoutCoordinatesAdapter {
    /** LayoutCoordinates.size as the packed IntSize Long (width high 32 bits, height low); the code's `coords.A()`. */
    @JvmStatic fun size(coords: LayoutCoordinates): Long {
        val s = coords.size
        return (s.width.toLong() shl 32) or (s.height.toLong() and 0xffffffffL)
    }
    /** LayoutCoordinates.localPositionOf-R5De75A(source, relativeToSource) on packed Offsets; the code's `coords.f(source, offset)`. */
    @JvmStatic fun localPositionOf(coords: LayoutCoordinates, source: LayoutCoordinates, relativeToSource: Long): Long {
        val o = coords.localPositionOf(source, androidx.compose.ui.geometry.Offset(Float.fromBits((relativeToSource shr 32).toInt()), Float.fromBits((relativeToSource and 0xffffffffL).toInt())))
        return (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL)
    }
}
