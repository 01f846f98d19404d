/*
 * Bob, already alice's friend on the server, opens a locked room and sends packet 29 naming alice.
 * The test checks that the invite's lobby card and 忽略 clear it on both sides, and that the
 * repeated invite's 进入 joins. Inside the room, alice's 邀请 seat sends packet 30 back to bob.
 */
package app.rooms

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.rennera.piano.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: a friend's room invite shows in the lobby, 忽略 declines it, 进入 joins; the room's 邀请 seat invites a friend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class RoomInviteTest : RoomTestBase() {
    @Test
    fun friendsInviteEachOtherToRooms() {
        val tokens = accounts("bob")
        // Both friend lists are set directly under the server's lock, so no friend request is
        // needed before the invites.
        onServer { accounts.getValue("alice").friends.add("bob"); accounts.getValue("bob").friends.add("alice") }
        val bob = RoomPeer(base, tokens.getValue("bob"))
        // The room has password 9999, yet no password is typed later: joining through the invite
        // is what gets alice in.
        bob.send(1, JSONObject().put("room", "666666").put("name", "Bob").put("pass", "9999").put("title", "邀约"))
        ActivityScenario.launch(MainActivity::class.java).use {
            openLobby()
            bob.send(29, JSONObject().put("target", "alice"))
            waitFor("the invite shows") { shows("Bob 邀请你加入「邀约」") && shows("房间号 666666") }
            rule.onNodeWithText("忽略").performClick()
            // Declining has to both hide the card and empty alice's invite list on the server.
            waitFor("declined") { !shows("房间号 666666") && onServer { accounts.getValue("alice").invites.isEmpty() } }
            bob.send(29, JSONObject().put("target", "alice"))
            waitFor("invited again") { shows("房间号 666666") }
            // The lobby's room list also shows 进入 (joinFromList takes the first), so the invite's
            // button is taken as the last.
            rule.onAllNodesWithText("进入").onLast().performClick()
            waitFor("alice joins bob's room") { onServer { rooms.getValue("666666").members.any { m -> m.username == "alice" } } }

            // In the room, the 邀请 seat lists the online friends; picking bob invites him.
            waitFor("seats") { shows("邀请") }
            rule.onAllNodesWithText("邀请").onFirst().performClick()
            waitFor("picker") { shows("Bob") && shows(" 在线") }
            // The leading space matches the online label on a friend row in the picker, and the
            // first such row is picked.
            rule.onAllNodesWithText(" 在线").onFirst().performClick()
            waitFor("bob gets alice's invite") { bob.received(30).any { f -> f.getJSONObject(1).optString("from") == "alice" } }
            waitFor("sent") { shows("邀请已发送") }
            // The relayed invite must name the room alice is in.
            assertTrue(bob.received(30).last().getJSONObject(1).getString("room") == "666666")
            bob.close()
        }
    }
}
