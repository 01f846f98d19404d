package app.scroll

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs [ScrollTargetBlock] for the given emitter and [listState] inside a new coroutine scope.
 */
class ScrollToTargetJob(private val listState: PagerState) {
    /**
     * coroutineScope returns only after every child started by the block has finished, and a
     * failure in one child cancels the others.
     */
    suspend operator fun invoke(scope: PointerInputScope): Unit = coroutineScope {
        ScrollTargetBlock(scope, listState)(this)
    }
}
