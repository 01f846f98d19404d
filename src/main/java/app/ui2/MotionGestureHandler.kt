package app.ui2

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

/**
 * The pointer input block of AppIcons.motionGestures: FlowForwarder runs a VibrateOnScrollJob on the
 * controller for each press, as Modifier.pressFeedback does.
 */
internal fun motionGestureHandler(
    enabled: Boolean,
    controller: MotionSpringController,
    density: Density,
    scope: CoroutineScope,
): suspend PointerInputScope.() -> Unit = { FlowForwarder(enabled, controller, density, scope)(this) }
