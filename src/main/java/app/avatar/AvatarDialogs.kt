package app.avatar

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import imaging.BitmapDialogs

/** The avatar's crop dialog. */
object AvatarDialogs {

    /** Crops a picked avatar image to a square; onConfirm gets the cropped bitmap. */
    @JvmStatic
    @Composable
    fun AvatarPreviewDialog(bitmap: Bitmap, onCancel: () -> Unit, onConfirm: (Bitmap) -> Unit) {
        BitmapDialogs.BitmapDialog(bitmap, onCancel, onConfirm, true)
    }
}
