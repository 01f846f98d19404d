// Adapter for androidx.compose.ui.draw.shadow (shadow-s4CzXII$default); Java can't call the mangled names.
package adapters

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ShadowModifierAdapter {
    /** Modifier.shadow(elevation, shape, clip, ambientColor, spotColor) with the code's $default mask (4 clip = elevation > 0, 8 ambient, 16 spot = DefaultShadowColor); R8 dropped the clip argument. */
    @JvmStatic fun shadow(m: Modifier, elevation: Float, shape: Shape, ambientColor: Long, spotColor: Long, mask: Int): Modifier =
        m.shadow(
            elevation.dp, shape, elevation > 0f,
            if (mask and 8 != 0) DefaultShadowColor else Color(ambientColor.toULong()),
            if (mask and 16 != 0) DefaultShadowColor else Color(spotColor.toULong())
        )
}
