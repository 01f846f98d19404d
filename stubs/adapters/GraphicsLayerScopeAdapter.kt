// Adapter for androidx.compose.ui.graphics.GraphicsLayerScope (getSize-NH-jbRc); Java can't call the mangled names.
package adapters

import androidx.compose.ui.graphics.GraphicsLayerScope

object GraphicsLayerScopeAdapter {
    /** GraphicsLayerScope.size as the packed Size Long (width bits high, height bits low); the code's field read `scope.u`. */
    @JvmStatic fun size(scope: GraphicsLayerScope): Long {
        val s = scope.size
        return (s.width.toRawBits().toLong() shl 32) or (s.height.toRawBits().toLong() and 0xffffffffL)
    }
}
