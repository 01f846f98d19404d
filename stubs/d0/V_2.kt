// Adapter: the code's R8 name d0.V_2 for androidx.compose.ui.graphics.SolidColor (constructor takes the Color value class); Java can't call the mangled names.
package d0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object V_2 {
    /** SolidColor(Color) from a packed colour; the code's `new d0.V_2(color)`. */
    @JvmStatic fun box(color: Long): SolidColor = SolidColor(Color(color.toULong()))
}
