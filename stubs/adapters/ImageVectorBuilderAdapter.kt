// Adapter for androidx.compose.ui.graphics.vector.ImageVector.Builder (Dp constructor) and its addPath; Java can't call the mangled names.
package adapters

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

object ImageVectorBuilderAdapter {
    /** ImageVector.Builder(name, width.dp, height.dp, viewportWidth = width, viewportHeight = height, autoMirror); the code's `new adapters.ImageVectorBuilderAdapter(name, w, h, autoMirror, 224)` (mask 224: tint colour and blend mode default). */
    @JvmStatic fun create(name: String, width: Float, height: Float, autoMirror: Boolean, mask: Int): ImageVector.Builder =
        ImageVector.Builder(name = name, defaultWidth = width.dp, defaultHeight = height.dp, viewportWidth = width, viewportHeight = height, autoMirror = autoMirror)

    /** builder.addPath(nodes, fill, stroke, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter); caps/joins as their Int values (0 Butt/Miter, 1 Round, 2 Square/Bevel). */
    @JvmStatic fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?, stroke: Brush?, strokeLineWidth: Float,
                     strokeLineCap: Int, strokeLineJoin: Int, strokeLineMiter: Float): ImageVector.Builder =
        builder.addPath(
            pathData = nodes, fill = fill, stroke = stroke, strokeLineWidth = strokeLineWidth,
            strokeLineCap = when (strokeLineCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
            strokeLineJoin = when (strokeLineJoin) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
            strokeLineMiter = strokeLineMiter
        )
}
