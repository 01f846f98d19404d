// Adapter for androidx.compose.material3.DropdownMenu (DropdownMenu-IlH_yew); Java can't call the mangled names.
package adapters

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

object DropdownMenuAdapter {
    /**
     * material3 DropdownMenu as the code passes it: (expanded, onDismissRequest, modifier, offset, scrollState, properties,
     * shape, containerColor, tonalElevation, shadowElevation, content); R8 dropped border (null) and the $default mask,
     * so null / 0 arguments stand for the defaults. offset is a packed DpOffset (x high, y low 32 bits).
     */
    @JvmStatic
    @Composable
    fun dropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
          properties: PopupProperties?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
          content: @Composable ColumnScope.() -> Unit) {
        DropdownMenu(
            expanded, onDismissRequest, modifier ?: Modifier,
            DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp),
            scrollState ?: rememberScrollState(), properties ?: PopupProperties(focusable = true),
            shape ?: MenuDefaults.shape, if (containerColor == 0L) MenuDefaults.containerColor else Color(containerColor.toULong()),
            if (tonalElevation == 0f) MenuDefaults.TonalElevation else tonalElevation.dp,
            if (shadowElevation == 0f) MenuDefaults.ShadowElevation else shadowElevation.dp,
            null, content
        )
    }
}
