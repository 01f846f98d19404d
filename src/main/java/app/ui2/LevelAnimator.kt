/*
 * Turns a pointer drag into a level stored in heightState and copied to ToneWriter.defaultLimit.
 * run applies the first press, then reapplies each moved, still-pressed pointer until an event
 * contains a release.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import app.audio.ToneWriter

class LevelAnimator(
    val heightState: androidx.compose.runtime.MutableState<Int>,
) {
    // Maps the horizontal pointer position onto the range 40..208
    fun applyLevel(scope: AwaitPointerEventScope, x: Float) {
        val width = scope.size.width
        // A zero width would divide by zero, so the level is left unchanged.
        if (width > 0) {
            // For example, x at half the width gives 0.5 * 168 = 84, stored as 124.
            val computed = (x / width).coerceIn(0.0f, 1.0f) * 168
            heightState.value = computed.toInt() + 40
            ToneWriter.defaultLimit = heightState.value.coerceIn(40, 208)
        }
    }

    suspend fun AwaitPointerEventScope.run() {
        val down = awaitFirstDown()
        applyLevel(this, down.position.x)
        while (true) {
            val event = awaitPointerEvent()
            var released = false
            for (change in event.changes) {
                if (!change.pressed) {
                    released = true
                    continue
                }
                if (change.positionChanged()) {
                    applyLevel(this, change.position.x)
                }
            }
            // Returns only after the whole event is processed, so other pointers that moved in it
            // still apply.
            if (released) return
        }
    }
}
