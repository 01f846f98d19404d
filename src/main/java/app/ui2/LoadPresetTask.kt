package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.util.AppHelpers

suspend fun loadPresetTask(
    scope: PointerInputScope,
    list: U.u_2<Any?>,
    key: String,
    state: MutableState<Any?>,
    context: Context,
) {
    val source = L1.q_2()
    val startHandler = UserActionHandler(list, key, state, 2)
    // End and cancel share one state and differ only by the indices 5 and 6.
    val endAction = IndexedAction(state, 5)
    val cancelAction = IndexedAction(state, 6)
    val dragHandler = SwipeDragHandler(source, list, key, context, state)
    // The handlers are passed in a fixed order: start, end, cancel, then drag.
    AppHelpers.runInScope(scope, q.H_2(startHandler, endAction, cancelAction, dragHandler, null))
}
