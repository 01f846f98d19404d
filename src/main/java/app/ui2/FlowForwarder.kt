package app.ui2

import androidx.compose.ui.unit.Density
import app.util.AppHelpers

internal class FlowForwarder(
    private val enabled: Boolean,
    private val controller: MotionSpringController,
    private val source: Density,
    private val dispatcher: CoroutineScopeImpl,
) {

    /**
     * Hands all four constructor values to a VibrateOnScrollJob run in the receiver's scope.
     */
    suspend operator fun invoke(receiver: ProgressEmitter) {
        AppHelpers.runInScope(receiver, VibrateOnScrollJob(enabled, controller, source, dispatcher))
    }
}
