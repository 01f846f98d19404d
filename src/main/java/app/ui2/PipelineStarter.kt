package app.ui2

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * PipelineStarter.kt
 *
 * 变换手势（panZoomLock = false），回调持有 frameStartTime 与 frameBudget。
 */
internal suspend fun PointerInputScope.startPipeline(
    frameStartTime: MutableState<Int>,
    frameBudget: MutableState<Int>
) {
    // Passing false disables panZoomLock, so rotation is reported together with pan and zoom.
    detectTransformGestures(false, schedulePeriodicJob(frameStartTime, frameBudget))
}
