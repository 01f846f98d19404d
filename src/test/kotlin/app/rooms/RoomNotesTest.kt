package app.rooms

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.rennera.piano.MainActivity
import org.json.JSONArray
import org.json.JSONObject
import app.ui2.PanelDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From the program's start, in a room: another member's notes and pedal sound on the app and light his keys in his seat's colour; the app's touches reach the others. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w820dp-h400dp-land")
class RoomNotesTest : RoomTestBase() {
    @Test
    fun notesPlayedByOneMemberSoundForTheOthers() {
        val tokens = accounts("bob")
        val bob = RoomPeer(base, tokens.getValue("bob"))
        bob.send(1, JSONObject().put("room", "333333").put("name", "Bob").put("title", "合奏"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // alice has no avatar: the start's 上传头像 prompt is put off first.
            waitFor("avatar prompt") { shows("暂不") }
            rule.onNodeWithText("暂不").performClick()
            openLobby()
            joinFromList("333333")
            val silence = level()
            bob.send(3, JSONArray().put(60).put(100).put(System.currentTimeMillis()))
            advance(600)
            val held = level()
            assertTrue("bob's note sounds ($held vs $silence)", held > 300 && held > silence * 10)
            // Bob sits in the first seat: his key (C4, the 8th of 14 white keys) lights in that seat's colour, the same hue.
            rule.waitForIdle()
            var key = 0
            scenario.onActivity { a ->
                val view = a.window.decorView
                val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { b -> view.draw(Canvas(b)) }
                key = image.getPixel(image.width * 15 / 28, image.height * 19 / 20)
            }
            val hue = { c: Int -> FloatArray(3).also { hsv -> Color.colorToHSV(c, hsv) }[0] }
            assertEquals(hue(PanelDefaults.accentColors[0].toArgb()), hue(key), 8f)
            // Bob's pedal holds the note after his key is up; letting the pedal go ends it.
            bob.send(5, JSONArray().put(64).put(127))
            bob.send(4, JSONArray().put(60).put(System.currentTimeMillis()))
            advance(600)
            val pedalled = level()
            assertTrue("the pedal holds it ($pedalled)", pedalled > 100)
            bob.send(5, JSONArray().put(64).put(0))
            Thread.sleep(1500)
            val released = level()
            assertTrue("pedal up ends it ($released vs $pedalled)", released < pedalled / 5)

            // The app's own touch on the room keyboard reaches bob as alice's note.
            val alicePid = onServer { rooms["333333"]!!.members.first { m -> m.username == "alice" }.pid }
            rule.onRoot().performTouchInput { down(Offset(width * 0.5f, height * 0.9f)) }
            waitFor("bob hears alice's note") { bob.received(3).any { f -> f.getJSONArray(1).getInt(0) == alicePid } }
            rule.onRoot().performTouchInput { up() }
            waitFor("and its release") { bob.received(4).any { f -> f.getJSONArray(1).getInt(0) == alicePid } }

            // Muting bob on his seat's card silences his notes for alice.
            rule.onNodeWithText("Bob").performClick()
            rule.onNodeWithText("静音").performClick()
            rule.onNodeWithText("关闭").performClick()
            bob.send(3, JSONArray().put(64).put(100).put(System.currentTimeMillis()))
            advance(600)
            val muted = level()
            assertTrue("a muted member is not heard ($muted)", muted < 100)

            // The socket drops: the client connects again and rejoins the room.
            onServer { conns.first { c -> c.username == "alice" }.socket.close(1011, "drop") }
            waitFor("alice left on the drop") { onServer { rooms["333333"]!!.members.none { m -> m.username == "alice" } } }
            waitFor("alice back in the room") { onServer { rooms["333333"]!!.members.any { m -> m.username == "alice" } } }

            // The host kicks alice: she is told.
            bob.send(25, JSONObject().put("targetUsername", "alice"))
            waitFor("alice sees the kick") { shows("被移出房间：房主已将你移出房间") }
            bob.close()
        }
    }
}
