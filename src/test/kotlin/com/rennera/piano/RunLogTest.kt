/*
 * Opens the run log viewer from 设置 and checks that the switch to the settings page was logged in
 * three places. The three are the viewer list, the clipboard after 复制全部, and app.log in filesDir.
 * Closing through the 关闭 content description must remove the viewer.
 */
package com.rennera.piano

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** From the program's start: Settings › 关于 › 运行日志 查看 shows the page switch, 复制全部 copies it, 关闭 closes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class RunLogTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun runLogShowsAndCopiesThePageSwitch() {
        rule.onNodeWithText("设置").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("查看").performScrollTo().performClick()
        rule.waitForIdle()
        // substring = true is needed because each entry carries more text than the message, such
        // as the [View] tag seen in the clipboard. onFirst allows more than one entry to match.
        rule.onAllNodesWithText("切换到 settings", substring = true).onFirst().assertExists()
        rule.onNodeWithText("复制全部").performClick()
        rule.onNodeWithText("刷新").performClick()
        val clip = (rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains("[View] 切换到 settings"))
        assertTrue(File(rule.activity.filesDir, "app.log").readText().contains("切换到 settings"))
        // 关闭 is looked up by content description rather than by text.
        rule.onNodeWithContentDescription("关闭").performClick()
        rule.waitForIdle()
        // The viewer counts as closed once 复制全部 no longer exists.
        rule.onNodeWithText("复制全部").assertDoesNotExist()
    }
}
