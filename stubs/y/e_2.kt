// Adapter: the code's R8 name y.e_2 for androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape (RoundedCornerShape-0680j_4); Java can't call the mangled names.
package y

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    /** RoundedCornerShape-0680j_4(dp). */
    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
