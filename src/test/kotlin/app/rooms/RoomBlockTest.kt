package app.rooms

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start, in a room: 添加好友 on a member's seat card sends him a friend request (he accepts); 拉黑 blocks him on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class RoomBlockTest : RoomTestBase() {
    @Test
    fun addingAndBlockingAMemberFromTheSeatCard() {
        onBobsSeatCard { bob ->
            rule.onNodeWithText("添加好友").performClick()
            waitFor("request reached bob") { onServer { "alice" in accounts.getValue("bob").requests } }
            bob.send(17, JSONObject().put("from", "alice"))
            waitFor("told they are friends") { shows("已成为好友") }
            rule.onNodeWithText("拉黑").performClick()
            waitFor("bob blocked on the server") { onServer { "bob" in accounts.getValue("alice").blocks } }
            waitFor("told he is blocked") { shows("已拉黑") }
        }
    }
}
