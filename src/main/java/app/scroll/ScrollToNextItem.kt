package app.scroll

import kotlinx.coroutines.CoroutineScope

/**
 * Job for scrolling to the next item in the list.
 */
class ScrollToNextItem(private val listState: ListState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The value is read but not used.
        val mathematical = ScrollDefaults.step
        // Stops at the last item, so the target index never reaches itemCount.
        if (listState.currentIndex() + 1 < listState.itemCount()) {
            ListScrolling.scrollToItem(listState, listState.currentIndex() + 1)
        }
    }
}
