// Adapter: the code's R8 name d0.q_2 for androidx.compose.ui.graphics.ColorKt (toArgb-8_81llA); Java can't call the mangled names.
package d0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object q_2 {
    /** Color.toArgb: ARGB int of a packed Color. */
    @JvmStatic fun K(color: Long): Int = Color(color.toULong()).toArgb()
}
