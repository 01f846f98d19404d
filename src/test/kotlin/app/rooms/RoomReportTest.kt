/*
 * In room 444444, the 举报 button on Bob's seat card opens the report dialog. The test picks a
 * reason and fills in the detail, then checks that the server holds one report with those values.
 */
package app.rooms

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start, in a room: 举报 on a member's seat card sends the report dialog's reason and detail to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class RoomReportTest : RoomTestBase() {
    @Test
    fun reportingAMemberFromTheSeatCard() {
        onBobsSeatCard {
            rule.onNodeWithText("举报").performClick()
            // The dialog counts as open once its detail field's placeholder shows.
            waitFor("report dialog") { shows("描述违规情况（最多 200 字）") }
            rule.onNodeWithText("广告诈骗").performClick()
            field("描述违规情况（最多 200 字）").performTextInput("刷广告链接")
            rule.onNodeWithText("提交").performClick()
            waitFor("report sent") { onServer { reports.isNotEmpty() } }
            waitFor("told it was sent") { shows("举报已提交") }
            // single() also fails if more than one report reached the server.
            val r = onServer { reports.single() }
            assertEquals("alice", r.getString("from"))
            assertEquals("bob", r.getString("target"))
            assertEquals("广告诈骗", r.getString("reason"))
            assertEquals("刷广告链接", r.getString("detail"))
        }
    }
}
