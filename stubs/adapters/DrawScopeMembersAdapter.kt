// Adapter for DrawScope members with value-class params (getSize-NH-jbRc, toPx-0680j_4, drawLine-NGM6Ib0, drawPath-LG529CI, drawRoundRect-u-Aw5IA); Java can't call the mangled names.
package adapters

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

object DrawScopeMembersAdapter {
    private fun offset(v: Long) = Offset(Float.fromBits((v shr 32).toInt()), Float.fromBits((v and 0xffffffffL).toInt()))
    private fun cap(v: Int) = when (v) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }

    /** scope.getSize-NH-jbRc(): the packed Size (width bits high, height bits low); the code's `scope.i()`. */
    @JvmStatic fun size(scope: DrawScope): Long {
        val s = scope.size
        return (s.width.toRawBits().toLong() shl 32) or (s.height.toRawBits().toLong() and 0xffffffffL)
    }

    /** scope.toPx-0680j_4(dp); the code's `scope.N(dp)`. */
    @JvmStatic fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    /** scope.drawLine-NGM6Ib0(color, start, end, strokeWidth, cap, pathEffect = null, alpha, colorFilter, blendMode); the code's `scope.p(...)`. */
    @JvmStatic fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, alpha: Float, colorFilter: ColorFilter?, blendMode: Int) {
        scope.drawLine(Color(color.toULong()), offset(start), offset(end), strokeWidth, cap(cap), null, alpha, colorFilter, blend(blendMode))
    }

    /** scope.drawPath-LG529CI(path, color, alpha, style, colorFilter, blendMode); the code's `scope.F(...)`. */
    @JvmStatic fun drawPath(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, blendMode: Int) {
        scope.drawPath(path, Color(color.toULong()), alpha, style ?: Fill, colorFilter, blend(blendMode))
    }

    /** scope.drawRoundRect-u-Aw5IA(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode); the code's `scope.i0(...)`. */
    @JvmStatic fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, alpha: Float, colorFilter: ColorFilter?, blendMode: Int) {
        scope.drawRoundRect(Color(color.toULong()), offset(topLeft), androidx.compose.ui.geometry.Size(Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xffffffffL).toInt())),
            androidx.compose.ui.geometry.CornerRadius(Float.fromBits((cornerRadius shr 32).toInt()), Float.fromBits((cornerRadius and 0xffffffffL).toInt())), style ?: Fill, alpha, colorFilter, blend(blendMode))
    }

    private fun blend(v: Int): BlendMode = if (v == 3) BlendMode.SrcOver else BlendMode.SrcOver
}
