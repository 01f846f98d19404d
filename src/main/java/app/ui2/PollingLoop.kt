package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

/**
 * Returns Nothing: the loop only ends when the coroutine is cancelled.
 */
internal suspend fun PollingLoop(
    timestamps: LongArray,
    sourceA: MutableState<List<String>>,
    sourceB: MutableState<List<String>>,
    sourceC: MutableState<List<String>>,
    sourceD: MutableState<List<String>>,
    sourceE: MutableState<List<String>>,
    sourceF: MutableState<List<String>>,
): Nothing {
    // Created once so their contents carry over between frames instead of resetting.
    val stateA = L1.s_2()
    val stateB = L1.s_2()
    val resultB = L1.r_2()
    val stateC = L1.s_2()
    val resultA = L1.r_2()
    // Runs on every frame until the calling coroutine is cancelled.
    while (true) {
        // Suspends until the next frame, so the body runs at most once per frame.
        withFrameNanos(
            FrameTimingAction(
                stateA,
                timestamps,
                resultA,
                stateC,
                stateB,
                resultB,
                sourceA,
                sourceB,
                sourceC,
                sourceD,
                sourceE,
                sourceF,
            )
        )
    }
}
