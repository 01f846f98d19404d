// Adapter for androidx.compose.animation.animateColorAsState (animateColorAsState-euL9pac); Java can't call the mangled names.
package adapters

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object AnimateColorAsStateAdapter {
    /** animateColorAsState(targetValue, animationSpec, label, finishedListener); targetValue as a packed Color Long; the State holds boxed Colors. */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun animateColorAsState(
        targetValue: Long,
        animationSpec: AnimationSpec<Color> = spring(),
        label: String = "ColorAnimation",
        finishedListener: ((Color) -> Unit)? = null
    ): State<Color> = animateColorAsState(Color(targetValue.toULong()), animationSpec, label, finishedListener)
}
