package app.bringintoview

import androidx.compose.foundation.relocation.ScrollIntoViewAdapter
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect

/**
 * Keeps the attached [RequesterNode]s and passes new bounds on to each of them in turn.
 */
class RequesterRegistry {
    val requesters = mutableVectorOf<RequesterNode>()

    suspend fun notifyRequesters(newBounds: Rect) {
        val requesters = this.requesters
        val size = this.requesters.size
        // Requesters are awaited one at a time in index order, and every slot below size must hold
        // a node.
        if (size > 0) {
            var i = 0
            do {
                ScrollIntoViewAdapter.awaitDrawNode(requesters[i], newBounds)
                i++
            } while (i < size)
        }
    }
}
