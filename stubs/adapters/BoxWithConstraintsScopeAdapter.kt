// Adapter for androidx.compose.foundation.layout.BoxWithConstraintsScope (getMaxWidth-D9Ej5fM / getMaxHeight-D9Ej5fM); Java can't call the mangled names.
package adapters

import androidx.compose.foundation.layout.BoxWithConstraintsScope

object BoxWithConstraintsScopeAdapter {
    /** scope.maxWidth as a Dp float (the code's `scope.c()`). */
    @JvmStatic fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
    /** scope.maxHeight as a Dp float (the code's `scope.b()`). */
    @JvmStatic fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value
}
