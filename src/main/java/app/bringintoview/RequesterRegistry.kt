package app.bringintoview

import collection.GrowableArray
import geometry.Bounds
import app.dortavo.ui.SettingsHelper

/**
 * Keeps the attached [RequesterNode]s and passes new bounds on to each of them in turn.
 */
class RequesterRegistry {
    val requesters = GrowableArray(arrayOfNulls<RequesterNode>(16))

    suspend fun notifyRequesters(newBounds: Bounds) {
        val requesters = requesters.content
        val size = this.requesters.size
        // Requesters are awaited one at a time in index order, and every slot below size must hold
        // a node.
        if (size > 0) {
            var i = 0
            do {
                SettingsHelper.awaitDrawNode(requesters[i]!!, newBounds)
                i++
            } while (i < size)
        }
    }
}
