/*
 * Hands FrameTimingAction to withFrameNanos once per frame, forever. The return type is Nothing,
 * so this only ends by cancellation or an exception.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlin.jvm.internal.Ref

internal suspend fun PollingLoop(
    timestamps: LongArray,
    sourceA: MutableState<List<String>>,
    sourceB: MutableState<List<String>>,
    sourceC: MutableState<List<String>>,
    sourceD: MutableState<List<String>>,
    sourceE: MutableState<List<String>>,
    sourceF: MutableState<List<String>>,
): Nothing {
    // These refs are created once, outside the loop. Each frame's new action gets the same
    // objects, so values written on one frame are visible on the next.
    val stateA = Ref.LongRef()
    val stateB = Ref.LongRef()
    val resultB = Ref.IntRef()
    val stateC = Ref.LongRef()
    val resultA = Ref.IntRef()
    // Runs on every frame until the calling coroutine is cancelled.
    while (true) {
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
