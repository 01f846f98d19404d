package app.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.rennera.piano.MainActivity
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the account tests do on the screen: wait for text, fill fields, answer the image picker. */
internal class AccountUi(private val rule: ComposeTestRule, private val scenario: ActivityScenario<MainActivity>) {
    fun waitForText(text: String, timeoutMs: Long = 10_000) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            rule.waitForIdle()
            if (rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) return
            Thread.sleep(50)
        }
        throw AssertionError("no text \"$text\" on screen:\n" + rule.onAllNodes(isRoot(), true).printToString(Int.MAX_VALUE))
    }

    fun waitUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > deadline) {
                throw AssertionError("timed out: $what; screen:\n" + rule.onAllNodes(isRoot(), true).printToString(Int.MAX_VALUE))
            }
            rule.waitForIdle()
            Thread.sleep(50)
        }
    }

    /** Clicks the first (or the last) node showing exactly [text]. */
    fun click(text: String, last: Boolean = false) {
        waitForText(text)
        // A toast from an earlier step would lie over the control; its 3.5 seconds pass first.
        rule.mainClock.advanceTimeBy(3500)
        val nodes = rule.onAllNodesWithText(text)
        val node = if (last) nodes.onLast() else nodes.onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    /** Types into the n-th text field on screen, replacing what it held. */
    fun type(index: Int, text: String) {
        val field = rule.onAllNodes(hasSetTextAction())[index]
        field.performTextClearance()
        field.performTextInput(text)
        rule.waitForIdle()
    }

    /** Answers the open image picker with a small picture made here, then confirms the crop dialog. */
    fun answerImagePicker() {
        rule.waitForIdle()
        val file = File.createTempFile("avatar", ".png")
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 144, 255)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        scenario.onActivity { activity ->
            val shadow = shadowOf(activity)
            var started = shadow.nextStartedActivityForResult
            while (started != null && started.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                started = shadow.nextStartedActivityForResult
            }
            if (started == null) throw AssertionError("no picker was started")
            shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        click("确定裁剪")
    }
}
