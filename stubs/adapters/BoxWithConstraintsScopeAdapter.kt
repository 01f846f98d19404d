// Adapter: the code's R8 name t.s_2 for androidx.compose.foundation.layout.BoxWithConstraintsScope (getMaxWidth-D9Ej5fM / getMaxHeight-D9Ej5fM); Java can't call the mangled names.
package t

import androidx.compose.foundation.layout.BoxWithConstraintsScope

object s_2 {
    /** scope.maxWidth as a Dp float (the code's `scope.c()`). */
    @JvmStatic fun c(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
    /** scope.maxHeight as a Dp float (the code's `scope.b()`). */
    @JvmStatic fun b(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value
}
