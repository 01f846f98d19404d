// Adapter for androidx.compose.ui.input.pointer.PointerInputChange (getPosition-F1C5BW0); Java can't call the mangled names.
package adapters

import androidx.compose.ui.input.pointer.PointerInputChange

object PointerInputChangeAdapter {
    /** PointerInputChange.position as a packed Offset Long (x bits high, y bits low); the code's field read `change.c`. */
    @JvmStatic fun position(change: PointerInputChange): Long {
        val p = change.position
        return (p.x.toRawBits().toLong() shl 32) or (p.y.toRawBits().toLong() and 0xffffffffL)
    }
}
