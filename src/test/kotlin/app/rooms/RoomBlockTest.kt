package app.rooms

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.rennera.piano.MainActivity
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start, in a room: 拉黑 on a member's seat card blocks him on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class RoomBlockTest : RoomTestBase() {
    @Test
    fun blockingAMemberFromTheSeatCard() {
        val tokens = accounts("bob")
        val bob = RoomPeer(base, tokens.getValue("bob"))
        bob.send(1, JSONObject().put("room", "444444").put("name", "Bob").put("title", "合奏"))
        ActivityScenario.launch(MainActivity::class.java).use {
            openLobby()
            joinFromList("444444")
            rule.onNodeWithText("Bob").performClick()
            rule.onNodeWithText("拉黑").performClick()
            waitFor("bob blocked on the server") { onServer { "bob" in accounts.getValue("alice").blocks } }
            waitFor("told he is blocked") { shows("已拉黑") }
            bob.close()
        }
    }
}
