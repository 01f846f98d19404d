/*
 * Springs the controller's horizontal scale from its current value back to 1, writing each frame
 * into scaleX.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

internal class ScaleXSpring(private val controller: MotionSpringController) {

    suspend operator fun invoke(scope: CoroutineScope) {
        MotionSpringController.animateValue(controller, scope, controller.scaleX.floatValue, 1f) {
            controller.scaleX.floatValue = it
        }
    }
}
