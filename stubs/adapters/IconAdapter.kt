// Adapter for androidx.compose.material3.Icon (Icon-ww6aTOc); Java can't call the mangled names.
package adapters

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object IconAdapter {
    /** material3 Icon(imageVector, contentDescription, modifier, tint); tint as a packed Color Long. */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = LocalContentColor.current.value.toLong()) {
        Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    }
}
