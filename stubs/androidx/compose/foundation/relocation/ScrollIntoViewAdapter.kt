// Adapter: the code's SettingsHelper.awaitDrawNode (app/bringintoview/RequesterRegistry.kt) for androidx.compose.foundation.relocation.scrollIntoView (ScrollIntoView.scrollIntoView); Kotlin code outside foundation can't call it, it is internal in 1.7.6.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode

object ScrollIntoViewAdapter {
    /** node.scrollIntoView(rect): asks the nearest bring-into-view parent to show rect (null: the node's whole bounds). */
    @JvmStatic suspend fun awaitDrawNode(node: DelegatableNode, rect: Rect?) {
        node.scrollIntoView(rect)
    }
}
