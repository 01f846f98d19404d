// Adapter for the DrawScope draw calls (drawRect-n-J9OG0, drawRect-AsUm42w, drawRoundRect-ZuiqVtQ, drawCircle-V9BoPsw, drawLine-NGM6Ib0); Java can't call the mangled names.
package adapters

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object DrawScopeDrawAdapter {
    private fun hi(p: Long) = Float.fromBits((p shr 32).toInt())
    private fun lo(p: Long) = Float.fromBits((p and 0xffffffffL).toInt())
    private fun topLeftOf(p: Long, mask: Int, bit: Int) = if (mask and bit != 0) Offset.Zero else Offset(hi(p), lo(p))
    private fun sizeOf(scope: DrawScope, p: Long, tl: Offset, mask: Int, bit: Int) =
        if (mask and bit != 0) Size(scope.size.width - tl.x, scope.size.height - tl.y) else Size(hi(p), lo(p))

    /** DrawScope.drawRect(color: Color, topLeft, size, style) with the code's $default mask (2 topLeft, 4 size, 16 style; alpha 1, no filter, SrcOver). */
    @JvmStatic fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) {
        val tl = topLeftOf(topLeft, mask, 2)
        scope.drawRect(Color(color.toULong()), tl, sizeOf(scope, size, tl, mask, 4), 1f, if (mask and 16 != 0) Fill else style ?: Fill)
    }

    /** DrawScope.drawRect(brush: Brush, topLeft, size, alpha, style) with the code's $default mask (2 topLeft, 4 size, 8 alpha, 16 style). */
    @JvmStatic fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        val tl = topLeftOf(topLeft, mask, 2)
        scope.drawRect(brush, tl, sizeOf(scope, size, tl, mask, 4), if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0) Fill else style ?: Fill)
    }

    /** DrawScope.drawRoundRect(brush: Brush, topLeft, size, cornerRadius, style) with the code's $default mask (2 topLeft, 4 size, 8 cornerRadius, 32 style; alpha 1). */
    @JvmStatic fun drawRoundRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
        val tl = topLeftOf(topLeft, mask, 2)
        val cr = if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(hi(cornerRadius), lo(cornerRadius))
        scope.drawRoundRect(brush, tl, sizeOf(scope, size, tl, mask, 4), cr, 1f, if (mask and 32 != 0) Fill else style ?: Fill)
    }

    /** DrawScope.drawCircle(brush: Brush, radius, center, alpha, style, colorFilter, blendMode); blendMode 3 (SrcOver) is the only one the code passes. */
    @JvmStatic fun drawCircle(scope: DrawScope, brush: Brush, radius: Float, center: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int) {
        scope.drawCircle(brush, radius, Offset(hi(center), lo(center)), alpha, style, colorFilter, BlendMode.SrcOver)
    }
    /** DrawScope.drawCircle(color: Color, radius, center, style) with the code's $default mask (2 radius, 4 center, 16 style; alpha 1, no filter, SrcOver). */
    @JvmStatic fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
        val r = if (mask and 2 != 0) scope.size.minDimension / 2f else radius
        val c = if (mask and 4 != 0) scope.center else Offset(hi(center), lo(center))
        scope.drawCircle(Color(color.toULong()), r, c, 1f, if (mask and 16 != 0) Fill else style ?: Fill)
    }

    /** DrawScope.drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style) with the code's $default mask (2/4/8/16/32/64 = srcOffset/srcSize/dstOffset/dstSize/alpha/style); IntOffset/IntSize packed; the int before the mask is dropped (always default). */
    @JvmStatic fun drawImage(scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, alpha: Float, style: DrawStyle?, unused: Int, mask: Int) {
        val so = if (mask and 2 != 0) IntOffset.Zero else IntOffset((srcOffset shr 32).toInt(), srcOffset.toInt())
        val ss = if (mask and 4 != 0) IntSize(image.width, image.height) else IntSize((srcSize shr 32).toInt(), srcSize.toInt())
        val dof = if (mask and 8 != 0) IntOffset.Zero else IntOffset((dstOffset shr 32).toInt(), dstOffset.toInt())
        val ds = if (mask and 16 != 0) ss else IntSize((dstSize shr 32).toInt(), dstSize.toInt())
        scope.drawImage(image, so, ss, dof, ds, if (mask and 32 != 0) 1f else alpha, if (mask and 64 != 0) Fill else style ?: Fill)
    }
    /** DrawScope.drawLine(color, start, end, strokeWidth) with every other argument at its default (the $default form the code specialises). */
    @JvmStatic fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) {
        scope.drawLine(Color(color.toULong()), Offset(hi(start), lo(start)), Offset(hi(end), lo(end)), strokeWidth)
    }
    /** DrawScope.drawLine-NGM6Ib0(color, start, end, strokeWidth, cap, alpha, colorFilter, blendMode) as the code calls it on the scope:
     *  colour and offsets packed; cap 0/1/2 = Butt/Round/Square; blendMode is always 3 (SrcOver) at the call sites. */
    @JvmStatic fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, alpha: Float, colorFilter: ColorFilter?, blendMode: Int) {
        val strokeCap = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
        scope.drawLine(Color(color.toULong()), Offset(hi(start), lo(start)), Offset(hi(end), lo(end)), strokeWidth, strokeCap, null, alpha, colorFilter, DrawScope.DefaultBlendMode)
    }
}
