// Adapter for androidx.compose.ui.input.pointer.PointerInputScope (SuspendingPointerInputModifierNodeImpl; getSize-YbymL2g); Java can't call the mangled names.
package adapters

import androidx.compose.ui.input.pointer.PointerInputScope

object PointerInputScopeAdapter {
    /** PointerInputScope.size as the packed IntSize Long (width high, height low); the code's private field read `scope.z`. */
    @JvmStatic fun size(scope: PointerInputScope): Long {
        val s = scope.size
        return (s.width.toLong() shl 32) or (s.height.toLong() and 0xffffffffL)
    }
}
