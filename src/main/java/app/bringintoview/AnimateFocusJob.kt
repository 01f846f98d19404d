package app.bringintoview

import animation.AnimationTarget
import context.AppContextHolder
import app.dortavo.ui.SettingsHelper

/**
 * Job for animating the focus node to the given target.
 *
 * @param node The [BringIntoViewNode] whose layout coordinates are animated.
 * @param animation The [AnimationTarget] passed on to the [FocusAnimation].
 */
class AnimateFocusJob(
    private val node: BringIntoViewNode,
    private val animation: AnimationTarget
) {
    suspend operator fun invoke() {
        if (node.isAttached) {

            val focusAnimation = when {
                // An ancestor tagged with animationKey is reused, and a new FocusAnimationNode is
                // made otherwise. A detached root gives null, which ends the job.
                node.rootNode.isAttached -> SettingsHelper.findAncestorByTag(node, BringIntoViewNode.animationKey) as FocusAnimation?
                    ?: FocusAnimationNode(node)
                else -> null
            }

            val animationNode = focusAnimation ?: return
            val it = AppContextHolder.coordinatesOf(node)
            animationNode.animate(it, animation)
        }
    }
}
