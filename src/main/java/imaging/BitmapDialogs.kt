/*
 * Crops a picked bitmap inside a dialog that shares its state holders with several helpers. The
 * canvas's onSizeChanged handler receives measured and fitted. From those the picture's centred
 * offset is worked out, and a square frame is placed over it. BoundsAdjuster receives the frame on
 * every transform gesture, and the drawer and AvatarCropAction read the same frame holder, so
 * moving, drawing and cropping all see one rectangle.
 */
package imaging

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui2.AvatarCropAction
import app.ui2.BoundsAdjuster
import app.ui2.PanelDefaults
import app.ui2.ThemeColors
import app.ui2.ThumbnailFrame

/** The crop dialog for a picked image (an avatar, a chat image). */
object BitmapDialogs {

    /**
     * Shows the bitmap fitted in a canvas (ThumbnailFrame) under a frame that drag / pinch moves and sizes inside
     * the picture (BoundsAdjuster, kept square when square is set); 确定裁剪 hands the part under the frame to
     * onConfirm (AvatarCropAction), cancelling or dismissing calls onCancel. The frame starts as the largest
     * centred square.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun BitmapDialog(bitmap: Bitmap, onCancel: () -> Unit, onConfirm: (Bitmap) -> Unit, square: Boolean = true) {
        // The image size as floats; the same two values go to the size handler, the drawer and the
        // crop action.
        val imgW = bitmap.width.toFloat(); val imgH = bitmap.height.toFloat()
        // The canvas's measured size, the picture's fitted size in it (centred), and the frame.
        val measured = remember { mutableStateOf<Any?>(IntSize.Zero) }
        // Both sizes start at zero. Until they are set, left and top are 0 and the frame is
        // Rect.Zero.
        val fitted = remember { mutableStateOf<Any?>(IntSize.Zero) }
        // Keyed on bitmap, so a new image gets a fresh frame holder that starts at Rect.Zero.
        val frame = remember(bitmap) { mutableStateOf<Any?>(Rect.Zero) }
        val view = measured.value as IntSize; val fit = fitted.value as IntSize
        // Centres the fitted picture in the canvas using integer halving. For example, a canvas
        // 600 wide with a picture 451 wide gives 149 / 2 = 74, so odd differences round down.
        val left = ((view.width - fit.width) / 2).toFloat(); val top = ((view.height - fit.height) / 2).toFloat()
        // Runs again when the bitmap or the fitted size changes, which throws away any frame the
        // user has moved or resized.
        LaunchedEffect(bitmap, fit) {
            // For example, a fit of 450×300 at left 75, top 0 gives side 300, x = 75 + 75 = 150
            // and y = 0, so the frame spans 150..450 by 0..300.
            val side = minOf(fit.width, fit.height).toFloat()
            val x = left + (fit.width - side) / 2; val y = top + (fit.height - side) / 2
            frame.value = Rect(x, y, x + side, y + side)
        }
        // With the platform width turned off, the column's fillMaxWidth(0.64f) sets the dialog's
        // width.
        Dialog(onDismissRequest = onCancel, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            val shape = RoundedCornerShape(14.dp)
            Column(
                Modifier.fillMaxWidth(0.64f).background(Color(0xFF1B1E25), shape)
                    .border(1.dp, Color(ThemeColors.border().toULong()), shape).padding(12.dp)
            ) {
                Text("裁剪图片", color = Color(ThemeColors.title().toULong()), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Text("拖动选框 / 双指缩放", color = Color(ThemeColors.hint().toULong()), fontSize = 10.sp)
                Spacer(Modifier.height(8.dp))
                // The canvas is fixed at 220dp high; onSizeChanged reports its pixel size to the
                // handler.
                Canvas(
                    Modifier.fillMaxWidth().height(220.dp)
                        .onSizeChanged(ThumbnailFrame(imgW, imgH, measured, fitted) as (IntSize) -> Unit)
                        .pointerInput(left, top, fit, square) {
                            // The picture's edges are passed in canvas pixels, in the order right,
                            // left, bottom, top. For example, left 75 with a fit width of 450
                            // gives a right edge of 525.
                            detectTransformGestures(
                                onGesture = BoundsAdjuster(left + fit.width, left, top + fit.height, top, square, frame)
                                    as (Offset, Offset, Float, Float) -> Unit
                            )
                        },
                    onDraw = ThumbnailFrame(imgW, imgH, bitmap, frame) as DrawScope.() -> Unit
                )
                Spacer(Modifier.height(8.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    PanelDefaults.ActionTextButton("取消", onCancel, fontSize = 12)
                    Spacer(Modifier.width(8.dp))
                    // The crop action reads the same frame holder that the gestures write, so it
                    // crops the frame as it was last moved.
                    PanelDefaults.ActionTextButton(
                        "确定裁剪", AvatarCropAction(imgW, imgH, left, top, bitmap, onConfirm, measured, frame) as () -> Unit,
                        primary = true, fontSize = 12
                    )
                }
            }
        }
    }
}
