/*
 * Scrolls toward a target position in ten steps about 12 ms apart, along a cubic ease-out so the
 * early steps move farthest.
 */
package app.ui2

import androidx.compose.foundation.ScrollState
import app.ui.CardComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ScrollStepAnimator(private val target: Float, private val scrollState: ScrollState) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val dest = target.toInt().coerceAtLeast(0)
        val curr = scrollState.value
        if (curr == dest) return
        for (i in 1..10) {
            // Step 1 covers 1 - 0.9³ = 0.271 of the distance and step 10 covers all of it; each
            // delta is taken against the live scroll value.
            val eased = 1f - (1f - i / 10f).let { it * it * it }
            val next = curr + (eased * (dest - curr)).toInt()
            CardComponents.awaitFloatValue(scrollState, (next - scrollState.value).toFloat())
            delay(12)
        }
    }
}
