package app.rooms

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rennera.piano.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/**
 * From the program's start, in a room: the glass panels over the keyboard screen's scene (top bar, room panel, seats,
 * invite buttons, chat, input) refract it with the Glass 设置 values (a change of 折射弯曲 reaches the shader) and leave
 * it as it is outside them; 调试设置's 离屏层, 玻璃折射 关 and 性能模式 take the refraction away, 玻璃装饰 the panels'
 * highlights.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlassSceneTest : RoomTestBase() {
    private lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * The screen as PixelCopy draws it: with the hardware renderer, which applies render effects (a software draw of
     * the view leaves them out).
     */
    private fun screen(): Bitmap {
        rule.waitForIdle()
        lateinit var bitmap: Bitmap
        scenario.onActivity { a ->
            bitmap = Bitmap.createBitmap(a.window.decorView.width, a.window.decorView.height, Bitmap.Config.ARGB_8888)
            PixelCopy.request(a.window, bitmap, {}, Handler(Looper.getMainLooper()))
        }
        shadowOf(Looper.getMainLooper()).idle()
        return bitmap
    }

    private fun rows(b: Bitmap, from: Int, to: Int) =
        IntArray(b.width * (to - from)).also { b.getPixels(it, 0, b.width, 0, from, b.width, to - from) }

    /** The panels' part of the screen, above the keys and clear of the room panel's lower rim, and the keys' part. */
    private fun panels(b: Bitmap = screen()) = rows(b, 0, b.height * 45 / 100)
    private fun keys(b: Bitmap) = rows(b, b.height * 60 / 100, b.height)

    private fun differing(a: IntArray, b: IntArray) = a.indices.count { a[it] != b[it] }

    /** Pixels near white: the white keys, where they are seen through the glass. */
    private fun white(a: IntArray) = a.count { (it and 0xF0F0F0) == 0xF0F0F0 }

    /** 设置 (pinned in the top bar), [change] on the settings page, then 返回 to the room's keyboard screen. */
    private fun settings(change: () -> Unit) {
        rule.onNodeWithText("设置").performClick()
        change()
        rule.onNodeWithText("返回").performScrollTo().performClick()
    }

    /** The control [dx] px right of [label] (a slider, or a 调试设置 switch). */
    private fun tapRight(label: String, dx: Float) {
        val b = rule.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot
        rule.onAllNodes(isRoot()).onFirst().performTouchInput { click(Offset(b.right + dx, b.center.y)) }
    }

    /** The [button] in [label]'s row. */
    private fun inRow(label: String, button: String) {
        val y = rule.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot.center.y
        val b = rule.onAllNodesWithText(button).fetchSemanticsNodes().first { abs(it.boundsInRoot.center.y - y) < 20 }.boundsInRoot
        rule.onAllNodes(isRoot()).onFirst().performTouchInput { click(b.center) }
    }

    @Test
    fun glassSettingsAndSwitchesChangeTheRefractedScene() {
        val tokens = accounts("bob")
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rennera_settings", 0).edit()
            .putString("topbarSlots", "sustain,settings").commit()
        val bob = RoomPeer(base, tokens.getValue("bob"))
        bob.send(1, JSONObject().put("room", "444444").put("name", "Bob").put("title", "玻璃"))
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.use {
            waitFor("avatar prompt") { shows("暂不") }
            rule.onNodeWithText("暂不").performClick()
            openLobby()
            joinFromList("444444")
            waitFor("seats") { shows("Bob") }
            val glass = screen()
            // 折射弯曲 at its greatest: the keys below show through the empty seats, their invite buttons, the chat and its input.
            settings { tapRight("折射弯曲", 470f) }
            val refracted = panels()
            assertTrue("keys seen through the glass", white(refracted) > white(panels(glass)) + 1000)
            // 离屏层 off: the scene without the layer, so without the glass; 玻璃折射 关 and 性能模式 draw the same.
            settings { tapRight("离屏层", 20f) }
            val plainScreen = screen()
            val plain = panels(plainScreen)
            // At the defaults the glass bends little (its rim along the screen's top edge is what differs); outside the
            // glass, on the keys, the layer draws the scene as it is.
            assertTrue(differing(panels(glass), plain) > 0)
            assertEquals(white(panels(glass)), white(plain))
            assertEquals(0, differing(keys(glass), keys(plainScreen)))
            settings { tapRight("离屏层", 20f); inRow("玻璃折射", "关") }
            assertEquals(0, differing(plain, panels()))
            settings { inRow("玻璃折射", "自动"); tapRight("性能模式", 20f) }
            assertEquals(0, differing(plain, panels()))
            // 玻璃装饰 off: the refraction again, with flat invite buttons (no highlights).
            settings { tapRight("性能模式", 20f); tapRight("玻璃装饰", 20f) }
            val flat = panels()
            assertTrue(white(flat) > white(plain) + 1000)
            assertTrue(differing(refracted, flat) > 500)
            bob.close()
        }
    }
}
