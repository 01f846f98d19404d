/*
 * Builds one VibrateOnScrollJob from the enabled flag, spring controller, density and coroutine
 * scope, then runs that same job instance for every gesture on the pointer input.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.gestures.awaitEachGesture

internal class FlowForwarder(
    private val enabled: Boolean,
    private val controller: MotionSpringController,
    private val source: Density,
    private val dispatcher: CoroutineScope,
) {

    suspend operator fun invoke(receiver: PointerInputScope) {
        val job = VibrateOnScrollJob(enabled, controller, source, dispatcher)
        receiver.awaitEachGesture { with(job) { invoke() } }
    }
}
