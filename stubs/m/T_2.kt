// Adapter: the code's R8 name m.T_2 for androidx.compose.animation.animateColorAsState (animateColorAsState-euL9pac); Java can't call the mangled names.
package m

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object T_2 {
    /** animateColorAsState(targetValue, animationSpec, label, finishedListener); targetValue as a packed Color Long; the State holds boxed Colors. */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun a(
        targetValue: Long,
        animationSpec: AnimationSpec<Color> = spring(),
        label: String = "ColorAnimation",
        finishedListener: ((Color) -> Unit)? = null
    ): State<Color> = animateColorAsState(Color(targetValue.toULong()), animationSpec, label, finishedListener)
}
