/*
 * Runs a vertical drag detector whose start, end and move callbacks share one drag start, offset
 * and index through Ref boxes. Values set in one callback are therefore seen by the others for the
 * same gesture.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

/**
 * FrameSyncJob.kt
 *
 * 拖动手势：跨度为 (framePeriodMs - fpsFrameCounter)，至少为 1，
 * 开始/结束/移动三个回调共享拖动状态。
 */
internal suspend fun PointerInputScope.runFrameSync(
    framePeriodMs: Int,
    fpsFrameCounter: Int,
    recompositions: MutableState<Int>,
    worstFrame: MutableState<Float>,
    stutterCount: MutableState<(Int) -> Unit>
) {
    // The gap is floored at 1; for example, 16 and 20 give -4, which becomes 1.
    val waitMs = (framePeriodMs - fpsFrameCounter).toFloat().coerceAtLeast(1f)
    val dragStart = Ref.FloatRef()
    val dragOffset = Ref.FloatRef()
    val dragIndex = Ref.IntRef()
    // The callbacks are constructed once here, so every drag in this scope reuses the same three
    // Ref boxes.
    detectVerticalDragGestures(
        onDragStart = SliderSync(dragOffset, dragStart, dragIndex, recompositions, 0) as (Offset) -> Unit,
        onDragEnd = ActionBinder(dragIndex, worstFrame, 0) as () -> Unit,
        onVerticalDrag = DragValueHandler(dragOffset, this, dragStart, waitMs, fpsFrameCounter, framePeriodMs, dragIndex, stutterCount)
    )
}
