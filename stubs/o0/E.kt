// Adapter: the code's R8 name o0.E for androidx.compose.ui.input.pointer.PointerInputScope (SuspendingPointerInputModifierNodeImpl; getSize-YbymL2g); Java can't call the mangled names.
package o0

import androidx.compose.ui.input.pointer.PointerInputScope

object E {
    /** PointerInputScope.size as the packed IntSize Long (width high, height low); the code's private field read `scope.z`. */
    @JvmStatic fun z(scope: PointerInputScope): Long {
        val s = scope.size
        return (s.width.toLong() shl 32) or (s.height.toLong() and 0xffffffffL)
    }
}
