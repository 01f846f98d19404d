// Adapter for androidx.compose.ui.graphics.Color.copy(alpha = ...); Java can't call the mangled names.
package adapters

import androidx.compose.ui.graphics.Color as RealColor

object ColorCopyAdapter {
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = RealColor(color.toULong()).copy(alpha = alpha).value.toLong()
}
