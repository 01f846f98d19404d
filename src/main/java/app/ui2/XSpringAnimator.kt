/*
 * Springs the controller's horizontal offset from its current value back to 0, writing each frame
 * into offsetX.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

internal class XSpringAnimator(private val controller: MotionSpringController) {

    suspend operator fun invoke(scope: CoroutineScope) {
        MotionSpringController.animateValue(controller, scope, controller.offsetX.floatValue, 0f) {
            controller.offsetX.floatValue = it
        }
    }
}
