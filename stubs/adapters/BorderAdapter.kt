// Adapter for androidx.compose.foundation.BorderKt.border (border-xT4_qwU); Java can't call the mangled names.
package adapters

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object BorderAdapter {
    /** border-xT4_qwU(m, width dp, color packed Long, shape). */
    @JvmStatic fun border(m: Modifier, width: Float, color: Long, shape: Shape): Modifier = m.border(width.dp, Color(color.toULong()), shape)
}
