// Adapter: the code's R8 name g0.f_2 for androidx.compose.foundation.BorderKt.border (border-xT4_qwU); Java can't call the mangled names.
package g0

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object f_2 {
    /** border-xT4_qwU(m, width dp, color packed Long, shape). */
    @JvmStatic fun C(m: Modifier, width: Float, color: Long, shape: Shape): Modifier = m.border(width.dp, Color(color.toULong()), shape)
}
