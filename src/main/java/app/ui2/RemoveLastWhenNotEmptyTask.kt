package app.ui2

import androidx.compose.runtime.MutableState
import app.list.ItemRemover

private suspend fun removeLastWhenNotEmptyTask(remover: ItemRemover, itemsState: MutableState<List<*>>) {
    // An empty list is skipped, so removeItem never receives -1.
    if (itemsState.value.isNotEmpty()) {
        val last = itemsState.value.size - 1
        remover.removeItem(last)
    }
}
