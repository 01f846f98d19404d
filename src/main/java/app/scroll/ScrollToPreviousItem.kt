package app.scroll

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Job for scrolling to the previous item in the list.
 */
class ScrollToPreviousItem(private val listState: PagerState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Index 0 has no previous item, so the first item stays where it is.
        if (listState.currentPage - 1 >= 0) {
            listState.animateScrollToPage(listState.currentPage - 1)
        }
    }
}
