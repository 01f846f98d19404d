// Adapter for androidx.compose.ui.graphics.GraphicsLayerScope.spotShadowColor (setSpotShadowColor-8_81llA); Java can't call the mangled names.
package adapters

import androidx.compose.ui.graphics.Color

object SpotShadowColorAdapter {
    /** scope.spotShadowColor = color; color is a packed Color. */
    @JvmStatic fun setSpotShadowColor(scope: androidx.compose.ui.graphics.GraphicsLayerScope, color: Long) {
        scope.spotShadowColor = Color(color.toULong())
    }
}
