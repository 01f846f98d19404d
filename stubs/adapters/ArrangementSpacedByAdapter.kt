// Adapter for androidx.compose.foundation.layout.Arrangement.spacedBy (spacedBy-0680j_4); Java can't call the mangled names.
package adapters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object ArrangementSpacedByAdapter {
    /** Arrangement.spacedBy-0680j_4(space): space in dp as Float. */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
