// Adapter for androidx.compose.material3.Text (Text--4IGK_g); Java can't call the mangled names.
package adapters

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextAdapter {
    /** TextUnit's packed Long (type in bits 32..39: 1 = sp, 2 = em; float bits low) back to a TextUnit. */
    internal fun textUnit(v: Long): TextUnit {
        val f = Float.fromBits((v and 0xffffffffL).toInt())
        return when (v and 0xff00000000L) {
            0x100000000L -> f.sp
            0x200000000L -> f.em
            else -> TextUnit.Unspecified
        }
    }

    /**
     * Overflow values other than 2 and 3, including 1, all become Clip here, while the library's
     * TextOverflow is a value class that keeps whatever Int it was given.
     */
    private fun overflow(v: Int): TextOverflow = when (v) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /** material3 Text(String, ...): colour as packed Long, TextUnits as packed Long, overflow as Int. */
    @JvmStatic
    @JvmName("text")
    @Composable
    @NonSkippableComposable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = 16L,
        fontSize: Long = 0x7fc00000L,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = 0x7fc00000L,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: Long = 0x7fc00000L,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current
    ) {
        Text(text, modifier, Color(color.toULong()), textUnit(fontSize), fontStyle, fontWeight, fontFamily, textUnit(letterSpacing),
            textDecoration, textAlign, textUnit(lineHeight), overflow(overflow), softWrap, maxLines, minLines, onTextLayout, style)
    }
}
