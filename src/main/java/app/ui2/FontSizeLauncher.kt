/*
 * For every new gesture in the pointer scope, runs FontSizeUpdater again with the same three
 * states.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun FontSizeLauncher(
    scope: PointerInputScope,
    input: MutableState<String>,
    fallback: MutableState<Int>,
    target: MutableState<String>,
) {
    scope.awaitEachGesture { FontSizeUpdater(input, fallback, target) }
}
