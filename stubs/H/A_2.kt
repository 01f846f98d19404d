// Adapter: the code's R8 name H.A_2 for androidx.compose.material3.Icon (Icon-ww6aTOc); Java can't call the mangled names.
package H

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object A_2 {
    /** material3 Icon(imageVector, contentDescription, modifier, tint); tint as a packed Color Long. */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = LocalContentColor.current.value.toLong()) {
        Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    }
}
