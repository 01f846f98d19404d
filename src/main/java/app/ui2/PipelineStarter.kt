/*
 * Wraps a transform-gesture detector as a suspend function object over PointerInputScope, so it
 * can be passed wherever a pointer input block is expected.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * PipelineStarter.kt
 *
 * 变换手势（panZoomLock = false），回调持有 frameStartTime 与 frameBudget。
 */
class PipelineStarter(
    private val frameStartTime: MutableState<Float>,
    private val frameBudget: MutableState<Offset>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    /**
     * The continuation argument is ignored; invoking the object just runs startPipeline on the
     * given scope.
     */
    override suspend fun invoke(scope: PointerInputScope) = scope.startPipeline(frameStartTime, frameBudget)
}

internal suspend fun PointerInputScope.startPipeline(
    frameStartTime: MutableState<Float>,
    frameBudget: MutableState<Offset>
) {
    // With panZoomLock false, rotation is reported together with pan and zoom from the start of a
    // gesture, and this call keeps suspending while the scope receives input.
    detectTransformGestures(false, ZoomGestureHandler(frameStartTime, frameBudget))
}
