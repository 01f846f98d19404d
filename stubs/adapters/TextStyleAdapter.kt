// Adapter for androidx.compose.ui.text.TextStyle (R8-trimmed $default constructor, Color/TextUnit value classes); Java can't call the mangled names.
package adapters

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object TextStyleAdapter {
    /**
     * TextStyle(color, fontSize, fontWeight, fontStyle, letterSpacing, shadow, textAlign, lineHeight) as the code's
     * `new adapters.TextStyleAdapter(...)` passes them; a set bit of the TextStyle $default mask (0 color, 1 fontSize, 2 fontWeight,
     * 3 fontStyle, 7 letterSpacing, 13 shadow, 15 textAlign, 17 lineHeight) leaves that value at its default.
     */
    @JvmStatic fun create(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
                          shadow: Shadow?, textAlign: Int, lineHeight: Long, mask: Int): TextStyle {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return TextStyle(
            color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(1)) TextAdapter.textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(2)) fontWeight else null,
            fontStyle = if (given(3)) fontStyle as FontStyle? else null,
            letterSpacing = if (given(7)) TextAdapter.textUnit(letterSpacing) else TextUnit.Unspecified,
            shadow = if (given(13)) shadow else null,
            textAlign = if (given(15)) TextAlign.values().firstOrNull { it.hashCode() == textAlign } ?: TextAlign.Unspecified else TextAlign.Unspecified,
            lineHeight = if (given(17)) TextAdapter.textUnit(lineHeight) else TextUnit.Unspecified,
        )
    }
}
