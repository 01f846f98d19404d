package com.rennera.piano.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.PianoServer

/** A click through the node's own action: at the default size some rows run past the screen's right edge. */
private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

/**
 * From the program's start: 下载测试版 asks for the test-channel password, a wrong one shows 密码不对, the right one
 * fetches the test manifest and the banner downloads and installs it. Default screen size: a text field in a dialog
 * never gets idle under Robolectric with a width/height qualifier (robolectric#8460).
 */
@RunWith(RobolectricTestRunner::class)
class BetaChannelTest : UpdateTestBase() {
    @Test
    fun betaChannelNeedsThePassword() {
        server.testPassword = "200416"
        server.testRelease = PianoServer.Release(91, "1.14.1-beta", "测试包", apk)
        rule.onNodeWithText("下载测试版").tap()
        rule.onNodeWithText("测试版通道").assertExists()
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("1234")
        rule.onNodeWithText("确定").tap()
        waitForText("密码不对")
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("200416")
        rule.onNodeWithText("确定").tap()
        waitForText("下载测试版（1.14.1-beta）")
        rule.onNodeWithText("立即更新").tap()
        assertEquals("content://com.rennera.piano.fileprovider/update/update.apk", nextActivity()!!.data.toString())
    }
}
