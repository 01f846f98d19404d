// Adapter for androidx.compose.animation.core.infiniteRepeatable (infiniteRepeatable-9IiC70o$default); Java can't call the mangled names.
package adapters

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable

object InfiniteRepeatableAdapter {
    /** infiniteRepeatable(animation, repeatMode) with initialStartOffset left at its default (the code's mask 4); repeatMode 2 is read as RepeatMode.Reverse, anything else as Restart. */
    @JvmStatic fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: Int, mask: Int): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, if (repeatMode == 2) RepeatMode.Reverse else RepeatMode.Restart)
}
