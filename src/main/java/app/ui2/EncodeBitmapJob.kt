/*
 * Compresses a bitmap to JPEG under a size cap. On the main thread it then either reports the
 * image as oversized or sends it Base64-encoded through the remote client and engine state.
 */
package app.ui2

import android.graphics.Bitmap
import android.util.Base64
import androidx.compose.runtime.MutableState
import app.api.RemoteRoomClient
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EncodeBitmapJob(
    private val bitmap: Bitmap,
    private val target: MutableState<*>,
    private val api: RemoteRoomClient,
    private val engine: MutableState<*>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Lower the JPEG quality step by step until the image fits into 300 KB
        var quality = 85
        var jpegBytes = ByteArrayOutputStream()
        var fitsLimit = false
        // Tries qualities 85, 75, 65, 55, 45 and 35, so at most six encodes run; reaching 25 ends
        // the loop with fitsLimit still false.
        while (quality >= 30) {
            // A fresh stream per attempt keeps earlier, larger output from being appended to the
            // next try.
            jpegBytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpegBytes)
            if (jpegBytes.size() <= 300 * 1024) {
                fitsLimit = true
                break
            }
            quality -= 10
        }
        if (!fitsLimit) {
            withContext(Dispatchers.Main) {
                OversizeImageSendCoroutine(target, null).invoke(this, null)
            }
            return
        }
        val base64 = Base64.encodeToString(
            jpegBytes.toByteArray(),
            Base64.NO_WRAP
        )
        withContext(Dispatchers.Main) {
            SendImageCoroutine(api, base64, engine, null).invoke(this, null)
        }
    }
}
