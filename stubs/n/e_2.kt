// Adapter: the code's R8 name n.e_2 for androidx.compose.animation.core.infiniteRepeatable (infiniteRepeatable-9IiC70o$default); Java can't call the mangled names.
package n

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable

object e_2 {
    /** infiniteRepeatable(animation, repeatMode) with initialStartOffset left at its default (the code's mask 4); repeatMode 2 is read as RepeatMode.Reverse, anything else as Restart. */
    @JvmStatic fun <T> n(animation: DurationBasedAnimationSpec<T>, repeatMode: Int, mask: Int): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, if (repeatMode == 2) RepeatMode.Reverse else RepeatMode.Restart)
}
