// Adapter for androidx.compose.ui.text.style.TextAlign (value class, box-impl); Java can't call the mangled names.
package adapters

import androidx.compose.ui.text.style.TextAlign

object TextAlignAdapter {
    /** TextAlign.box-impl(value): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End; the code's `new adapters.TextAlignAdapter(3)`. */
    @JvmStatic @JvmName("box") fun box(value: Int): TextAlign? = when (value) {
        1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify
        5 -> TextAlign.Start; 6 -> TextAlign.End; else -> TextAlign.Unspecified
    }
}
