package app.bringintoview

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates

/**
 * Job for animating the focus node to the given target.
 *
 * @param node The [BringIntoViewNode] whose layout coordinates are animated.
 * @param animation The bounds provider passed on to the [FocusAnimation].
 */
class AnimateFocusJob(
    private val node: BringIntoViewNode,
    private val animation: () -> Rect?
) {
    suspend operator fun invoke() {
        if (node.isAttached) {

            val focusAnimation = when {
                // An ancestor tagged with animationKey is reused, and a new FocusAnimationNode is
                // made otherwise. A detached root gives null, which ends the job.
                node.rootNode.isAttached -> node.findNearestAncestor(BringIntoViewNode.animationKey) as FocusAnimation?
                    ?: FocusAnimationNode(node)
                else -> null
            }

            val animationNode = focusAnimation ?: return
            val it = node.requireLayoutCoordinates()
            animationNode.animate(it, animation)
        }
    }
}
