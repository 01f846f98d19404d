// Adapter: the code's R8 name d0.P_2 for androidx.compose.ui.graphics.GraphicsLayerScope (getSize-NH-jbRc); Java can't call the mangled names.
package d0

import androidx.compose.ui.graphics.GraphicsLayerScope

object P_2 {
    /** GraphicsLayerScope.size as the packed Size Long (width bits high, height bits low); the code's field read `scope.u`. */
    @JvmStatic fun u(scope: GraphicsLayerScope): Long {
        val s = scope.size
        return (s.width.toRawBits().toLong() shl 32) or (s.height.toRawBits().toLong() and 0xffffffffL)
    }
}
