// Adapter: the code's invented name graphics.GraphicsLayerScope for androidx.compose.ui.graphics.GraphicsLayerScope.spotShadowColor (setSpotShadowColor-8_81llA); Java can't call the mangled names.
package graphics

import androidx.compose.ui.graphics.Color

object GraphicsLayerScope {
    /** scope.spotShadowColor = color; color is a packed Color. */
    @JvmStatic fun setSpotShadowColor(scope: androidx.compose.ui.graphics.GraphicsLayerScope, color: Long) {
        scope.spotShadowColor = Color(color.toULong())
    }
}
