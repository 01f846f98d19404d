/*
 * Tracks one pointer gesture. Each position rewrites input with a font size taken from the x
 * coordinate, and on release the size is committed through PanelDefaults.setKeyCount.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged

// Maps the horizontal position across the area's width to a font size from 14 to 88.
private fun updateFontSize(scope: AwaitPointerEventScope, input: MutableState<String>, progress: Float) {
    scope.size.width.takeIf { length -> length > 0 }?.let { length ->
        val progressRatio = (progress / length).coerceIn(0.0f, 1.0f)
        // For example, with a width of 740 and x = 370, the ratio is 0.5, which gives 14 + 37 =
        // 51. Any x past the width is clamped to 88, and a zero width leaves input unchanged.
        val mappedSize = 14 + (progressRatio * 74).toInt()
        input.value = mappedSize.toString()
    }
}

internal suspend fun AwaitPointerEventScope.FontSizeUpdater(
    input: MutableState<String>,
    fallback: MutableState<Int>,
    target: MutableState<String>,
) {
    updateFontSize(this, input, awaitFirstDown().position.x)
    while (true) {
        var released = false
        for (change in awaitPointerEvent().changes) {
            // A release from any pointer in the event ends the gesture, even if other pointers are
            // still pressed.
            if (!change.pressed) {
                released = true
            } else if (change.positionChanged()) {
                updateFontSize(this, input, change.position.x)
            }
        }
        if (released) {
            PanelDefaults.setKeyCount(
                fallback,
                input,
                target,
                input.value.toIntOrNull() ?: fallback.value,
            )
            return
        }
    }
}
