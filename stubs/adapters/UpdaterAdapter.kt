// Adapter for androidx.compose.runtime.Updater.set (set-impl); Java can't call the mangled names.
package adapters

import androidx.compose.runtime.Composer

object UpdaterAdapter {
    /** Updater.set-impl (inline value class, mangled): args as the code passes them (composer, setter, value). */
    @JvmStatic fun <N, V> set(composer: Composer, setter: Function2<N, V, Unit>, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<V, N>(value) { setter.invoke(this, it) }
        }
    }
}
