// Adapter: the code's R8 name m0.a_2 for R8 outlines of Composer calls (endReplaceGroup/startReplaceGroup/rememberedValue); Java can't call the outlines by name.
package m0

import androidx.compose.runtime.Composer

object a_2 {
    /** Outline r(composer, node, key): ends the open group (end(false) = endReplaceGroup, end(true) = endNode), starts replace group key, returns rememberedValue(). */
    @JvmStatic fun r(composer: Composer, node: Boolean, key: Int): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
