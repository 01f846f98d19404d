package app.scroll

import gesture.ProgressEmitter
import kotlinx.coroutines.coroutineScope

/**
 * Runs [ScrollTargetBlock] for the given emitter and [listState] inside a new coroutine scope.
 */
class ScrollToTargetJob(private val listState: ListState) {
    /**
     * coroutineScope returns only after every child started by the block has finished, and a
     * failure in one child cancels the others.
     */
    suspend operator fun invoke(scope: ProgressEmitter): Unit = coroutineScope {
        ScrollTargetBlock(scope, listState)(this)
    }
}
