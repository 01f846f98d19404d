/*
 * Springs the controller's vertical scale from its current value back to 1, writing each frame
 * into scaleY.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

internal class ScaleYSpring(private val controller: MotionSpringController) {

    suspend operator fun invoke(scope: CoroutineScope) {
        MotionSpringController.animateValue(controller, scope, controller.scaleY.floatValue, 1f) {
            controller.scaleY.floatValue = it
        }
    }
}
