// Adapter for androidx.compose.ui.graphics.drawscope.Stroke (constructor with value-class cap/join); Java can't call the mangled names.
package adapters

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

object StrokeAdapter {
    /** new Stroke(width, miter, cap, join, pathEffect = null) with the $default mask (1 width, 2 miter, 4 cap, 8 join; 16 pathEffect): the code's `new adapters.StrokeAdapter(w, miter, cap, join, mask)`. */
    @JvmStatic fun stroke(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
        width = if (mask and 1 != 0) 0f else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) StrokeCap.Butt else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        join = if (mask and 8 != 0) StrokeJoin.Miter else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter })
}
