/*
 * Builds a FloatAnimation from the two points, the reverse flag and the progress state, then runs
 * it through AppHelpers.runInScope on the given pointer scope.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.util.AppHelpers

suspend fun animateFloatsTask(
    scope: PointerInputScope,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    reversed: Boolean,
    progressState: MutableState<Any?>,
) {
    val action = FloatAnimation(startX, startY, endX, endY, reversed, progressState)
    AppHelpers.runInScope(scope, q.l1_2(false, action, null))
}
