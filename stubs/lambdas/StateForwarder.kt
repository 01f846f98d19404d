// Adapter: the code's invented name lambdas.StateForwarder for the lambda inside androidx.compose.foundation.gestures.rememberTransformableState ({ z, p, r -> lambdaState.value(z, p, r) }); Java can't name the library's private lambda class.
package lambdas

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

class StateForwarder(@Suppress("UNUSED_PARAMETER") kind: Int, private val state: State<*>) : (Float, Offset, Float) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(zoom: Float, pan: Offset, rotation: Float) {
        (state.value as (Float, Offset, Float) -> Unit).invoke(zoom, pan, rotation)
    }
}
