package app.rooms

import android.util.Base64
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.rennera.piano.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** From the program's start, in a room: a member's shared song plays on the app until he stops it; a song the app plays from its library is shared with the room, and so is its speed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class RoomSongTest : RoomTestBase() {
    /** One track, middle C held for 4 s (480 ticks a beat, 120 bpm). */
    private val song = byteArrayOf(
        0x4D, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 0, 0, 1, 0x01, 0xE0.toByte(),
        0x4D, 0x54, 0x72, 0x6B, 0, 0, 0, 13,
        0, 0x90.toByte(), 60, 100, 0x9E.toByte(), 0, 0x80.toByte(), 60, 0, 0, 0xFF.toByte(), 0x2F, 0
    )

    @Test
    fun sharedSongsPlayForTheOthers() {
        val tokens = accounts("bob")
        val songs = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "songs").apply { mkdirs() }
        File(songs, "长音.mid").writeBytes(song)
        val bob = RoomPeer(base, tokens.getValue("bob"))
        bob.send(1, JSONObject().put("room", "555555").put("name", "Bob").put("title", "同奏"))
        ActivityScenario.launch(MainActivity::class.java).use {
            openLobby()
            joinFromList("555555")
            // Bob shares a song: it plays on the app until he stops it.
            val silence = level()
            bob.send(9, JSONObject().put("title", "Bob 的歌").put("track", Base64.encodeToString(song, Base64.NO_WRAP)).put("position", 0).put("speed", 1.0))
            advance(300)
            rule.mainClock.advanceTimeBy(50)
            val playing = level()
            assertTrue("bob's song plays on the app ($playing vs $silence)", playing > 300 && playing > silence * 10)
            bob.send(10, JSONObject())
            advance(300)
            Thread.sleep(1500)
            val stopped = level()
            assertTrue("bob's stop ends it ($stopped vs $playing)", stopped < playing / 10)

            // Alice plays a library song while in the room: bob gets its track.
            rule.onNodeWithText("菜单").performClick()
            rule.onAllNodesWithText("我的音乐").onFirst().performClick()
            waitFor("library lists the song") { shows("长音") }
            rule.onAllNodesWithText("长音").onFirst().performClick()
            waitFor("bob gets alice's track") { bob.received(9).any { f -> f.getJSONObject(1).optString("title") == "长音" } }
            val track = bob.received(9).first { f -> f.getJSONObject(1).optString("title") == "长音" }.getJSONObject(1).getString("track")
            assertArrayEquals(song, Base64.decode(track, Base64.DEFAULT))
            // Her speed change reaches the room (packet 13, relayed with her new speed).
            rule.onNodeWithText("2.0x").performClick()
            waitFor("bob hears the new speed") { bob.received(13).any { f -> f.getJSONObject(1).optDouble("speed") == 2.0 } }
            bob.close()
        }
    }
}
