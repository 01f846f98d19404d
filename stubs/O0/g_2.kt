// Adapter: the code's R8 name O0.g_2 for androidx.compose.ui.text.style.TextAlign (value class, box-impl); Java can't call the mangled names.
package O0

import androidx.compose.ui.text.style.TextAlign

object g_2 {
    /** TextAlign.box-impl(value): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End; the code's `new O0.g_2(3)`. */
    @JvmStatic @JvmName("box") fun box(value: Int): TextAlign? = when (value) {
        1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify
        5 -> TextAlign.Start; 6 -> TextAlign.End; else -> TextAlign.Unspecified
    }
}
