/*
 * Registers drag gesture callbacks on the pointer scope. A drag start goes to a UserActionHandler,
 * an end or a cancel goes to an IndexedAction over the same state with code 5 or 6, and each drag
 * delta goes to a SwipeDragHandler.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

suspend fun loadPresetTask(
    scope: PointerInputScope,
    list: SnapshotStateList<Any?>,
    key: String,
    state: MutableState<Any?>,
    context: Context,
) {
    // Only the drag handler gets this float, and it keeps it across every drag callback of this
    // call.
    val source = Ref.FloatRef()
    val startHandler = UserActionHandler(list, key, state, 2)
    val endAction = IndexedAction(state, 5)
    val cancelAction = IndexedAction(state, 6)
    val dragHandler = SwipeDragHandler(source, list, key, context, state)
    scope.detectDragGestures(
        onDragStart = { startHandler.invoke(it) },
        onDragEnd = { endAction.invoke() },
        onDragCancel = { cancelAction.invoke() },
        onDrag = { change, amount -> dragHandler.invoke(change, amount) },
    )
}
