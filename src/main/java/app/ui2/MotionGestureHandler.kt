package app.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

/**
 * The pointer input block of AppIcons.motionGestures: each press runs a VibrateOnScrollJob on the
 * controller, as Modifier.pressFeedback does.
 */
internal fun motionGestureHandler(
    enabled: Boolean,
    controller: MotionSpringController,
    density: Density,
    scope: CoroutineScope,
): suspend PointerInputScope.() -> Unit = {
    awaitEachGesture {
        VibrateOnScrollJob(enabled, controller, density, scope).run { this@awaitEachGesture.invoke() }
    }
}
