package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import app.ui2.MotionSpringController
import app.ui2.StyleKind
import app.ui2.FlowForwarder

/**
 * Press feedback of buttons, cards, panels and toasts (AppIcons.motionGestures in the form the
 * callers use): the kind picks the spring preset of a MotionSpringController, whose offsets and
 * scales are drawn as a graphics layer, and FlowForwarder runs a VibrateOnScrollJob on it for each press (shrink,
 * follow a drag past 12 dp with one vibration, spring back on release).
 */
@Composable
fun Modifier.pressFeedback(kind: StyleKind, enabled: Boolean): Modifier {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val controller = remember { MotionSpringController(kind) }
    return graphicsLayer {
        translationX = controller.offsetX.floatValue
        translationY = controller.offsetY.floatValue
        scaleX = controller.scaleX.floatValue
        scaleY = controller.scaleY.floatValue
    }.pointerInput(enabled, kind) { FlowForwarder(enabled, controller, density, scope)(this) }
}
