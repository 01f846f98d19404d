// Adapter: the code's R8 name t.h_2 for androidx.compose.foundation.layout.Arrangement.spacedBy (spacedBy-0680j_4); Java can't call the mangled names.
package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object h_2 {
    /** Arrangement.spacedBy-0680j_4(space): space in dp as Float. */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
