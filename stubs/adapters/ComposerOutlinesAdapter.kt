// Adapter for R8 outlines of Composer calls (endReplaceGroup/startReplaceGroup/rememberedValue); Java can't call the outlines by name.
package adapters

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object ComposerOutlinesAdapter {
    /** Outline r(composer, node, key): ends the open group (end(false) = endReplaceGroup, end(true) = endNode), starts replace group key, returns rememberedValue(). */
    @JvmStatic fun r(composer: Composer, node: Boolean, key: Int): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
    /** LazyListScope.items(count, key = null, contentType = default, itemContent) (items$default outline). */
    @JvmStatic fun items(scope: LazyListScope, count: Int, itemContent: Function4<Any?, Any?, Composer, Int, Any?>) {
        scope.items(count, itemContent = { index -> itemContent.invoke(this, index, currentComposer, 0) })
    }
}
