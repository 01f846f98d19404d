/*
 * Checks a target's bounds through BoundsRequest and, unless they are null or the responder sees
 * them fully inside its viewport, suspends the caller and queues the request on the responder. The
 * queue is kept nested: a new record sits just after the newest entry whose bounds contain its
 * own, and the responder's animation is launched if it is idle.
 */
package app.bringintoview

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import responder.BringIntoViewRecord

/**
 * Job for bringing an item into view.
 */
class BringIntoViewJob(
    private val node: BringIntoViewNode,
    private val requester: LayoutCoordinates,
    private val target: () -> Rect?
) {
    suspend operator fun invoke() {
        val responder = node.responder
        val request = BoundsRequest(node, requester, target)
        val bounds = request() ?: return
        if (responder.isFullyVisible(bounds, responder.viewport)) {
            return
        }
        suspendCancellableCoroutine<Unit> {
            val request2 = BringIntoViewRecord(request, it)
            val requests = responder.queue
            // Bounds are read again inside the suspension; if they are now null the caller resumes
            // at once and nothing is queued.
            val currentBounds = request()
            if (currentBounds == null) {
                it.resume(Unit)
                return@suspendCancellableCoroutine
            }
            it.invokeOnCancellation { requests.requests.remove(request2) }
            val list = requests.requests
            var i = list.size - 1
            var added = false

            if (i >= 0) {
                while (true) {
                    // Scans from newest to oldest. Example: new bounds (0,0,10,10) intersect an
                    // entry at (0,0,100,100) to exactly the new bounds, so the record goes right
                    // after that entry.
                    val otherBounds = list[i].request()
                    if (otherBounds != null) {
                        val intersection = currentBounds.intersect(otherBounds)
                        if (intersection == currentBounds) {
                            list.add(i + 1, request2)
                            added = true
                            break
                        }
                        // An entry that neither contains nor lies inside the new bounds is
                        // cancelled along with every newer entry; an entry lying inside them is
                        // passed over.
                        if (intersection != otherBounds) {
                            val exception = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                            var j = list.size - 1
                            if (j >= i) {
                                while (true) {
                                    list[j].continuation.cancel(exception)
                                    if (j == i) {
                                        break
                                    }
                                    j--
                                }
                            }
                        }
                    }
                    if (0 == i) {
                        break
                    }
                    i--
                }
            }

            // With no containing entry found, the record goes first in the queue.
            if (!added) {
                list.add(0, request2)
            }
            if (!responder.isAnimationRunning) {
                responder.launchAnimation()
            }
        }
    }
}
