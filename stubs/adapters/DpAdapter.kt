// Adapter: the code's R8 name P0.e_2 for androidx.compose.ui.unit.Dp (value class box); Java can't call the mangled names.
package P0

import androidx.compose.ui.unit.Dp

object e_2 {
    /** Dp.box-impl: a boxed Dp from its Float value; the code's `new P0.e_2(v)`. */
    @JvmStatic fun box(value: Float): Any = Dp(value)
}
