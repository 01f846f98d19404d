package midi

import com.rennera.piano.rms
import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.rennera.piano.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import standin.VirtualMidi
import java.util.concurrent.LinkedBlockingQueue

/** From the program's start: a plugged-in MIDI keyboard is listed, its notes sound and light the keys, unplugging is handled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class MidiKeyboardTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val written = LinkedBlockingQueue<ByteArray>()
    private val plugged = ArrayList<VirtualMidi.Keyboard>()

    private fun plug(name: String) = VirtualMidi.plug(name).also { plugged += it }

    /** The stand-in service lives as long as the JVM, so no keyboard stays plugged in for the next test. */
    @After
    fun unplugAll() = plugged.forEach { VirtualMidi.unplug(it) }

    /** Root mean square of the 16-bit samples the engine writes over the next 200 ms. */
    private fun level(): Double {
        Thread.sleep(50)
        written.clear()
        Thread.sleep(200)
        return rms(written.toList())
    }

    /** Keys drawn lit: the keyboard gives only pressed keys the blurred border drawer. */
    private fun litKeys(): Int {
        fun count(node: LayoutNode): Int {
            @Suppress("UNCHECKED_CAST")
            val children = LayoutNode::class.java.getMethod("getChildren\$ui_release").invoke(node) as List<LayoutNode>
            val own = if (node.getModifierInfo().any { it.modifier.toString().contains("BlurredBorderDrawer") }) 1 else 0
            return own + children.sumOf { count(it) }
        }
        return count(rule.onRoot().fetchSemanticsNode().layoutInfo as LayoutNode)
    }

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
    }

    /** Opens the keyboard screen's menu and its MIDI 设备 card's device list. */
    private fun openDeviceList() {
        rule.onNodeWithText("菜单").performClick()
        settle()
        rule.onNodeWithText("MIDI 设备").performClick()
        settle()
    }

    private fun back() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        settle()
    }

    @Test
    fun pluggedKeyboardIsListedSoundsLightsKeysAndUnplugs() {
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written.add(data.copyOf()) }
        rule.onNodeWithText("开始弹琴").performClick()
        settle()
        val keys = plug("Test Keys")
        settle()
        openDeviceList()
        // The card shows the device in use, the list 全部设备 and the device.
        rule.onNodeWithText("全部设备").assertExists()
        rule.onAllNodesWithText("Test Keys").assertCountEquals(2)
        back()
        // The engine writes once its sound font is loaded, which takes longer on a busy machine.
        val deadline = System.currentTimeMillis() + 20_000
        while (written.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val silence = level()
        assertEquals(0, litKeys())
        keys.noteOn(60, 100)
        settle()
        val held = level()
        assertTrue("MIDI note sounds ($held vs $silence)", held > 300 && held > silence * 10)
        assertEquals(1, litKeys())
        keys.noteOff(60)
        settle()
        assertEquals(0, litKeys())
        // Away from the keys (back to the lobby and home) the keyboard is not heard.
        back()
        back()
        level() // the released note's tail fades first (the engine's output lags on a busy machine)
        keys.noteOn(60, 100)
        settle()
        val away = level()
        assertTrue("not heard away from the keys ($away vs $held)", away < held / 10)
        keys.noteOff(60)
        rule.onNodeWithText("开始弹琴").performClick()
        settle()
        VirtualMidi.unplug(keys)
        settle()
        // Without a device the menu has no MIDI card.
        rule.onNodeWithText("菜单").performClick()
        settle()
        rule.onNodeWithText("MIDI 设备").assertDoesNotExist()
        rule.onNodeWithText("Test Keys").assertDoesNotExist()
    }

    @Test
    fun aChosenDeviceIsTheOnlyOneHeardUntilAllDevicesAreChosen() {
        val a = plug("Keys A")
        val b = plug("Keys B")
        settle()
        rule.onNodeWithText("设置").performClick()
        settle()
        // The chip shows the device opened last; a tap chooses the next one.
        rule.onNodeWithText("Keys B").performScrollTo().performClick()
        settle()
        rule.onNodeWithText("Keys A").assertExists()
        back()
        rule.onNodeWithText("开始弹琴").performClick()
        settle()
        b.noteOn(60)
        settle()
        assertEquals(0, litKeys())
        a.noteOn(62)
        settle()
        assertEquals(1, litKeys())
        openDeviceList()
        rule.onNodeWithText("全部设备").performClick()
        settle()
        back()
        b.noteOn(64)
        settle()
        assertEquals(2, litKeys())
        a.noteOff(62)
        b.noteOff(64)
        settle()
        assertEquals(0, litKeys())
    }
}
