/*
 * Animates the list state to the last entry of itemsState, with the size read when the task runs;
 * the class packages this call as a suspend (CoroutineScope) lambda so it can be launched.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RemoveLastWhenNotEmptyTask(
    private val remover: LazyListState,
    private val itemsState: MutableState<List<*>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeLastWhenNotEmptyTask(remover, itemsState)
}

private suspend fun removeLastWhenNotEmptyTask(remover: LazyListState, itemsState: MutableState<List<*>>) {
    // An empty list is skipped, so animateScrollToItem never receives -1.
    if (itemsState.value.isNotEmpty()) {
        val last = itemsState.value.size - 1
        // Suspends until the animated scroll finishes or the coroutine is cancelled.
        remover.animateScrollToItem(last)
    }
}
