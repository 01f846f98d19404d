package app.ui2

import androidx.compose.runtime.snapshotFlow

internal suspend fun ResultFlowCollector(source: w.d_2) {
    // Emits only when read snapshot state takes a new value, and never completes on its own.
    snapshotFlow(LambdaAdapter(1, source)).collect(HomePageSaver)
}
