/*
 * Finds the dialog window that hosts a view, retrying while none is found, and applies
 * AppHelpers.setImmersiveWindow to it twice, 80 ms apart. If no window turns up, nothing is
 * changed.
 */
package app.ui2

import android.view.View
import android.view.Window
import androidx.compose.ui.window.DialogWindowProvider
import app.util.AppHelpers

suspend fun windowLookupTask(view: View) {
    var host: Window? = findWindow(view)
    var attempts = 0
    // At most 30 retries 16 ms apart, which is about 480 ms of waiting.
    while (host == null && attempts < 30) {
        attempts++
        kotlinx.coroutines.delay(16L)
        host = findWindow(view)
    }
    if (host != null) {
        AppHelpers.setImmersiveWindow(host)
        kotlinx.coroutines.delay(80L)
        AppHelpers.setImmersiveWindow(host)
    }
}

// Walks up the view parents until a dialog window provider is found.
private fun findWindow(start: View): Window? {
    var v: View? = start
    while (v != null) {
        if (v is DialogWindowProvider) return v.window
        v = v.parent as? View
    }
    return null
}
