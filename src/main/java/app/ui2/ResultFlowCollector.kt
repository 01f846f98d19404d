/*
 * Collects a snapshot flow built from the pager state and passes every value to
 * HomePageSaver.INSTANCE.
 */
package app.ui2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

internal suspend fun ResultFlowCollector(source: PagerState) {
    snapshotFlow(LambdaAdapter(1, source)).collect(HomePageSaver.INSTANCE)
}
