/*
 * Asks the remover to drop the last index; an empty list makes no call.
 */
package app.ui2

import app.list.ItemRemover
import kotlin.collections.List

private suspend fun removeLastItemTask(items: List<*>, remover: ItemRemover) {
    if (items.isNotEmpty()) {
        val last = items.size - 1
        remover.removeItem(last)
    }
}
