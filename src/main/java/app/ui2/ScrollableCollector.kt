/*
 * Observes the animatable's value through snapshotFlow and passes each changed value to the
 * listener; collection keeps suspending until the calling coroutine is cancelled.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollableCollector(
    private val scrollable: Animatable<Float, AnimationVector1D>,
    private val listener: (Float) -> Unit,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = snapshotFlow { scrollable.value }
        val collector = FlowCollector<Float> { listener(it) }
        flow.collect(collector)
    }
}
