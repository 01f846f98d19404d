/*
 * Builds a ReportRequest from the id, type and reason on the IO dispatcher and posts the outcome
 * to messageState as a text and code pair. SubmitReportTask wraps this as a suspend lambda.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.api.ReportRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitReportTask(
    private val reportId: String,
    private val reportType: String,
    private val reason: String,
    private val messageState: MutableState<Pair<String, Int>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitReportTask(reportId, reportType, reason, messageState)
}

suspend fun submitReportTask(
    reportId: String,
    reportType: String,
    reason: String,
    messageState: MutableState<Pair<String, Int>>,
) {
    val response = withContext(Dispatchers.IO) {
        ReportRequest(reportId, reportType, reason)
    }
    // A non-null result shows "report failed" followed by the result, with code 2; a null result
    // shows "report submitted" with code 1.
    messageState.value = response?.let { "举报失败：$it" to 2 } ?: ("举报已提交" to 1)
}
