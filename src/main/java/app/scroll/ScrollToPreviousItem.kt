package app.scroll

import kotlinx.coroutines.CoroutineScope

/**
 * Job for scrolling to the previous item in the list.
 */
class ScrollToPreviousItem(private val listState: ListState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The value is read but not used.
        val mathematical = ScrollDefaults.step
        // Index 0 has no previous item, so the first item stays where it is.
        if (listState.currentIndex() - 1 >= 0) {
            ListScrolling.scrollToItem(listState, listState.currentIndex() - 1)
        }
    }
}
