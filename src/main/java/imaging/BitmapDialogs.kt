package imaging

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui2.CropImageScreen

/** The crop dialog for a picked image. */
object BitmapDialogs {

    /**
     * Shows the bitmap in the crop viewport (drag / pinch, CropImageScreen); confirming hands the
     * cropped bitmap to onConfirm, cancelling or dismissing calls onCancel. The frame is square
     * when square is set, else the screen's shape (a background image).
     */
    @JvmStatic
    @Composable
    fun BitmapDialog(bitmap: Bitmap, onCancel: () -> Unit, onConfirm: (Bitmap) -> Unit, square: Boolean = false) {
        val configuration = LocalConfiguration.current
        val aspect = if (square) 1f else configuration.screenWidthDp.toFloat() / configuration.screenHeightDp.coerceAtLeast(1)
        val viewSize = remember { mutableStateOf(IntSize.Zero) }
        val pan = remember(bitmap) { mutableStateOf(Offset.Zero) }
        val zoom = remember(bitmap) { mutableStateOf(0f) }
        val image = remember(bitmap) { bitmap.asImageBitmap() }
        Dialog(onDismissRequest = onCancel, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            val body = remember(aspect, bitmap, onCancel, onConfirm) {
                CropImageScreen(aspect, viewSize, bitmap.width.toFloat(), bitmap.height.toFloat(), image, pan, zoom, onCancel, onConfirm, bitmap)
            }
            body.invoke(currentComposer, 0)
        }
    }
}
