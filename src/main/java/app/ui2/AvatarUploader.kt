/*
 * Scales the chosen bitmap to 256×256, encodes it as JPEG at quality 85 and wraps the bytes in a
 * base64 data URI. In register mode the URI is only stored in avatarUrl. Otherwise it is sent as
 * the "avatar" field of a profile update, and the outcome is written to statusText, errorFlag and
 * a toast. The class lets callers pass this work as a suspend lambda: it ignores the scope and the
 * continuation and forwards its captured states.
 */
package app.ui2

import android.graphics.Bitmap
import android.util.Base64
import androidx.compose.runtime.MutableState
import app.api.AuthSession
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AvatarUploader(
    private val bitmap: Bitmap,
    private val mode: MutableState<String>,
    private val avatarUrl: MutableState<String>,
    private val toast: MutableState<String?>,
    private val statusText: MutableState<String?>,
    private val errorFlag: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AvatarUploader(bitmap, mode, avatarUrl, toast, statusText, errorFlag)
}

internal suspend fun AvatarUploader(
    bitmap: Bitmap,
    mode: MutableState<String>,
    avatarUrl: MutableState<String>,
    toast: MutableState<String?>,
    statusText: MutableState<String?>,
    errorFlag: MutableState<Boolean>,
) {
    val scaled = Bitmap.createScaledBitmap(bitmap, 256, 256, true)
    val output = ByteArrayOutputStream()
    scaled.compress(Bitmap.CompressFormat.JPEG, 85, output)
    // NO_WRAP keeps the base64 text free of line breaks, so the data URI stays a single unbroken
    // string.
    val dataUri = "data:image/jpeg;base64," + Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
    // While registering, the avatar is only kept locally until the account exists.
    if (mode.value == "register") {
        avatarUrl.value = dataUri
        app.util.UiActions.showMessage("头像已选择", 1, toast)
        return
    }
    // A null result is taken as success. Any other value is an error message, which is shown in
    // statusText and in a longer toast.
    val error = AuthSession.updateProfile(mapOf("avatar" to dataUri))
    if (error == null) {
        statusText.value = "头像已更新"
        PanelDefaults.setFlag(errorFlag, false)
        app.util.UiActions.showMessage("头像已更新", 1, toast)
    } else {
        statusText.value = error
        PanelDefaults.setFlag(errorFlag, true)
        app.util.UiActions.showMessage("头像更新失败：$error", 2, toast)
    }
}
