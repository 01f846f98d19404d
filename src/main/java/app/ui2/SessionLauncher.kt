/*
 * For every gesture in the pointer scope, runs LevelAnimator's run on the given state, which is
 * read as holding an Int.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun SessionLauncher(source: MutableState<*>, scope: PointerInputScope) {
    // The cast is not checked at runtime, so callers must pass a state that holds an Int.
    @Suppress("UNCHECKED_CAST")
    val heightState = source as MutableState<Int>
    scope.awaitEachGesture { with(LevelAnimator(heightState)) { run() } }
}
