// Adapter: the code's invented name d0.Color for androidx.compose.ui.graphics.Color.copy(alpha = ...); Java can't call the mangled names.
package d0

import androidx.compose.ui.graphics.Color as RealColor

object Color {
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = RealColor(color.toULong()).copy(alpha = alpha).value.toLong()
}
