/*
 * Springs the controller's vertical offset from its current value back to 0, writing each frame
 * into offsetY.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

internal class YSpringAnimator(private val controller: MotionSpringController) {

    suspend operator fun invoke(scope: CoroutineScope) {
        MotionSpringController.animateValue(controller, scope, controller.offsetY.floatValue, 0f) {
            controller.offsetY.floatValue = it
        }
    }
}
