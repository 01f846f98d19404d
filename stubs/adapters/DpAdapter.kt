// Adapter for androidx.compose.ui.unit.Dp (value class box); Java can't call the mangled names.
package adapters

import androidx.compose.ui.unit.Dp

object DpAdapter {
    /** Dp.box-impl: a boxed Dp from its Float value; the code's `new adapters.DpAdapter(v)`. */
    @JvmStatic fun box(value: Float): Any = Dp(value)
}
