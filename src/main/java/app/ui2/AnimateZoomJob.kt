/*
 * Runs a horizontal drag detector whose drag-start, drag and drag-end callbacks share three
 * mutable refs: a baseline, a delta and an integer offset. Each callback sees the others' writes
 * during one gesture, and the drag handler also gets the scope, the computed range, both bounds
 * and the zoom callback state.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

internal class AnimateZoomJob(
    private val from: Int,
    private val to: Int,
    private val persist: MutableState<*>,
    private val onOffsetChanged: MutableState<*>,
    private val onZoomChanged: MutableState<(Int) -> Unit>
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // The value is from minus to, floored at 1 so an equal or reversed pair never yields zero
        // or a negative value. For example, from 200 and to 50 give 150, while from 50 and to 200
        // give 1.
        val range = (from - to).toFloat().coerceAtLeast(1f)
        val baselineZoom = Ref.FloatRef()
        val zoomDelta = Ref.FloatRef()
        val offset = Ref.IntRef()

        scope.detectHorizontalDragGestures(
            onDragStart = SliderSync(zoomDelta, baselineZoom, offset, persist, 1) as (Offset) -> Unit,
            onDragEnd = ActionBinder(offset, onOffsetChanged, 1) as () -> Unit,
            onHorizontalDrag = DragValueHandler(zoomDelta, baselineZoom, scope, range, to, from, offset, onZoomChanged)
        )
    }
}
