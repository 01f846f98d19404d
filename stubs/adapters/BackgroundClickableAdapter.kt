// Adapter for androidx.compose.foundation.BackgroundKt.background (background-bw27NRU); Java can't call the mangled names.
package adapters

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable

object BackgroundClickableAdapter {
    /** background-bw27NRU(m, color, RectangleShape) as the code passes it: (color, m); colour as packed Long. */
    @JvmStatic fun background(color: Long, m: Modifier): Modifier = m.background(Color(color.toULong()), androidx.compose.ui.graphics.RectangleShape)
    /** background-bw27NRU(m, color, shape): colour as packed Long. */
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)
    /** clickable-XHw0xAI$default(m, enabled, onClickLabel, role, onClick, mask) as the code passes it: (mask, onClick, m, onClickLabel, enabled); mask bit 1 = enabled default. */
    @JvmStatic fun clickable(mask: Int, onClick: () -> Unit, m: Modifier, onClickLabel: String?, enabled: Boolean): Modifier =
        m.clickable(enabled = if (mask and 1 != 0) true else enabled, onClickLabel = onClickLabel, onClick = onClick)
    /** clickable-O2vRcR0$default(m, interactionSource, indication, enabled, onClickLabel, role, onClick, mask) as the code passes it: (m, source, indication, enabled, onClick, mask); mask bit 4 = enabled default. */
    @JvmStatic fun clickable(m: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        m.clickable(interactionSource, indication, enabled = if (mask and 4 != 0) true else enabled, onClick = onClick)
}
