// Adapter for androidx.compose.ui.graphics.graphicsLayer (graphicsLayer-Ap8cVGQ$default); Java can't call the mangled names.
package adapters

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

object GraphicsLayerAdapter {
    /**
     * graphicsLayer-Ap8cVGQ$default as the code passes it: (m, scaleX, scaleY, alpha, translationX, translationY,
     * shadowElevation, shape, clip, mask); a set bit of the $default mask (0 scaleX, 1 scaleY, 2 alpha,
     * 3 translationX, 4 translationY, 5 shadowElevation, 11 shape, 12 clip) leaves that value at its default.
     */
    @JvmStatic fun graphicsLayer(m: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
                     shadowElevation: Float, shape: Shape?, clip: Boolean, mask: Int): Modifier {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return m.graphicsLayer(
            scaleX = if (given(0)) scaleX else 1f,
            scaleY = if (given(1)) scaleY else 1f,
            alpha = if (given(2)) alpha else 1f,
            translationX = if (given(3)) translationX else 0f,
            translationY = if (given(4)) translationY else 0f,
            shadowElevation = if (given(5)) shadowElevation else 0f,
            shape = if (given(11) && shape != null) shape else RectangleShape,
            clip = if (given(12)) clip else false,
        )
    }
}
