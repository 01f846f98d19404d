package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Pointer input of the floating playback bubble (sizes in px). A tap runs onClick. A drag moves
 * the bubble inside the box, kept padding away from the edges; on release it springs to the
 * nearer side edge. While the spring runs, animating is true and the bubble follows animX/animY.
 */
class EffectLambda(
    private val padding: Float,
    private val size: Float,
    private val maxWidth: Float,
    private val maxHeight: Float,
    private val onClick: () -> Unit,
    private val scope: CoroutineScope,
    private val xState: MutableState<Float>,
    private val yState: MutableState<Float>,
    private val animating: MutableState<Boolean>,
    private val animX: Animatable<Float, AnimationVector1D>,
    private val animY: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(input: PointerInputScope) = coroutineScope {
        launch { input.detectTapGestures(onTap = { onClick() }) }
        launch {
            input.detectDragGestures(
                onDragStart = {
                    // A drag during the spring takes the bubble from where the spring has got to.
                    if (animating.value) {
                        xState.value = animX.value
                        yState.value = animY.value
                        animating.value = false
                        scope.launch { animX.stop(); animY.stop() }
                    }
                },
                onDragEnd = { snapToEdge() },
                onDragCancel = { snapToEdge() },
            ) { change, amount ->
                change.consume()
                xState.value = (xState.value + amount.x).coerceIn(padding, maxOf(padding, maxWidth - size - padding))
                yState.value = (yState.value + amount.y).coerceIn(padding, maxOf(padding, maxHeight - size - padding))
            }
        }
        Unit
    }

    private fun snapToEdge() {
        val left = xState.value + size / 2 < maxWidth / 2
        val targetX = if (left) padding else maxOf(padding, maxWidth - size - padding)
        scope.launch {
            animating.value = true
            DualAnimation(animX, animY, targetX, spring(dampingRatio = 0.7f, stiffness = 400f), xState, yState, animating).run()
        }
    }
}
