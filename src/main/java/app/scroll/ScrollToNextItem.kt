package app.scroll

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Job for scrolling to the next item in the list.
 */
class ScrollToNextItem(private val listState: PagerState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Stops at the last item, so the target index never reaches itemCount.
        if (listState.currentPage + 1 < listState.pageCount) {
            listState.animateScrollToPage(listState.currentPage + 1)
        }
    }
}
