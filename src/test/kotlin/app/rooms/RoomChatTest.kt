package app.rooms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.random.Random
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.rennera.piano.MainActivity
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start, in a room: the seats, the chat history on joining, chat text both ways, an image sent and a too large one refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomChatTest : RoomTestBase() {
    /** Answers the photo picker that 发送图片 opens with a size×height image (one colour, or noise), then 确定裁剪. */
    private fun sendImage(scenario: ActivityScenario<MainActivity>, size: Int, color: Int?, height: Int = size) {
        val random = Random(7)
        val bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(IntArray(size * height) { color ?: (0xFF000000.toInt() or random.nextInt(0x1000000)) }, 0, size, 0, 0, size, height)
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "pick$size.png")
        file.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
        rule.onNodeWithContentDescription("发送图片").performClick()
        scenario.onActivity { a ->
            val started = shadowOf(a).nextStartedActivityForResult
            shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        waitFor("crop dialog") { shows("确定裁剪") }
        rule.onNodeWithText("确定裁剪").performClick()
    }

    @Test
    fun roomChatShowsHistoryAndCarriesText() {
        val tokens = accounts("bob")
        val bob = RoomPeer(base, tokens.getValue("bob"))
        bob.send(1, JSONObject().put("room", "444444").put("name", "Bob").put("title", "聊天"))
        bob.send(6, JSONObject().put("text", "大家好"))
        ActivityScenario.launch(MainActivity::class.java).use {
            openLobby()
            joinFromList("444444")
            waitFor("seats and history") { shows("（我）") && shows("Bob") && shows("大家好") }
            rule.onNode(hasSetTextAction()).performTextInput("你好 Bob")
            rule.onNodeWithText("发送").performClick()
            waitFor("bob gets alice's text") { bob.received(6).any { f -> f.getJSONObject(1).optString("text") == "你好 Bob" } }
            bob.send(6, JSONObject().put("text", "欢迎"))
            waitFor("alice sees bob's text") { shows("欢迎") }

            // 发送图片: a picked image is cropped and sent; one too large even as a coarse JPEG is refused.
            sendImage(it, 300, Color.rgb(30, 120, 200), height = 200)
            waitFor("bob gets alice's image") { bob.received(6).any { f -> f.getJSONObject(1).optString("kind") == "image" } }
            val image = bob.received(6).last().getJSONObject(1).getString("image")
            assertTrue(image.startsWith("data:image/jpeg;base64,"))
            // The crop frame starts as the largest centred square: a 300×200 picture is sent as its middle square.
            val sent = Base64.decode(image.substringAfter(","), 0).let { b -> BitmapFactory.decodeByteArray(b, 0, b.size) }
            assertEquals(sent.width, sent.height)
            assertTrue("square side ${sent.height}", sent.height in 199..200)
            sendImage(it, 2400, null)
            waitFor("a large image is refused") { shows("图片过大，发送失败") }
            assertEquals(1, bob.received(6).count { f -> f.getJSONObject(1).optString("kind") == "image" })
            bob.close()
        }
    }
}
