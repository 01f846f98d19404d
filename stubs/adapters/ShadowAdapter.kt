// Adapter for androidx.compose.ui.graphics.Shadow (constructor takes Color/Offset value classes); Java can't call the mangled names.
package adapters

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

object ShadowAdapter {
    /** Shadow(color, offset, blurRadius) from a packed Color and a packed Offset; the code's `new adapters.ShadowAdapter(color, offset, blur)`. */
    @JvmStatic fun create(color: Long, offset: Long, blurRadius: Float): Shadow =
        Shadow(Color(color.toULong()), Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 0xffffffffL).toInt())), blurRadius)
}
