package app.ui2

import androidx.compose.runtime.MutableState
import app.session.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitReportTask(
    reportId: String,
    reportType: String,
    reason: String,
    messageState: MutableState<Pair<String, Int>>,
) {
    val response = withContext(Dispatchers.IO) {
        SessionStore.submitReport(reportId, reportType, reason)
    }
    // A non-null response is shown as the failure message with code 2; null means success, shown
    // with code 1.
    messageState.value = response?.let { "举报失败：$it" to 2 } ?: ("举报已提交" to 1)
}
