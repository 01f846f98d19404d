package app.rooms

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.rennera.piano.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start, logged in: the lobby creates a room, refuses a wrong room password and joins with the right one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class RoomLobbyTest : RoomTestBase() {
    @Test
    fun lobbyCreatesARoomAndJoinsALockedOne() {
        val tokens = accounts("bob")
        val bob = RoomPeer(base, tokens.getValue("bob"))
        bob.send(1, JSONObject().put("room", "222222").put("name", "Bob").put("pass", "1234").put("title", "Bob的琴房"))
        ActivityScenario.launch(MainActivity::class.java).use {
            openLobby()
            waitFor("lobby lists bob's room") { shows("222222 [密码]") }

            // Create a room with a name and a password: the server has it, with alice as its host.
            rule.onNodeWithText("创建房间").performClick()
            field("房间名称（默认「Alice的房间」）").performTextInput("Alice的琴房")
            field("房间密码（选填，4-8 位数字）").performTextInput("5678")
            rule.onAllNodesWithText("创建").onLast().performClick()
            waitFor("room created") { onServer { rooms.values.any { r -> r.title == "Alice的琴房" } } }
            val created = onServer { rooms.values.first { r -> r.title == "Alice的琴房" } }
            assertEquals("5678", created.pass)
            assertEquals("alice", onServer { created.members.single().username })
            waitFor("the room keyboard opens") { !shows("联机大厅") }

            // Back leaves the room for the lobby; the room goes.
            it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }
            waitFor("back in the lobby") { shows("联机大厅") }
            waitFor("left room removed") { onServer { rooms.size == 1 } }

            // A wrong password shows the server's refusal; the right one joins bob's room.
            rule.onAllNodesWithText("进入").onFirst().performClick()
            field("房间密码").performTextInput("0000")
            rule.onAllNodesWithText("进入").onLast().performClick()
            waitFor("wrong password refused") { shows("加入失败：房间密码错误") }
            rule.onAllNodesWithText("进入").onFirst().performClick()
            field("房间密码").performTextInput("1234")
            rule.onAllNodesWithText("进入").onLast().performClick()
            waitFor("joined bob's room") { onServer { rooms["222222"]!!.members.size == 2 } }
            waitFor("bob sees alice in the room") {
                bob.received(2).any { f -> f.getJSONObject(1).getJSONArray("players").toString().contains("\"username\":\"alice\"") }
            }
            waitFor("the room keyboard opens") { !shows("联机大厅") }
            bob.close()
        }
    }
}
