// Adapter for androidx.compose.ui.graphics.SolidColor (constructor takes the Color value class); Java can't call the mangled names.
package adapters

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object SolidColorAdapter {
    /** SolidColor(Color) from a packed colour; the code's `new adapters.SolidColorAdapter(color)`. */
    @JvmStatic fun box(color: Long): SolidColor = SolidColor(Color(color.toULong()))
}
