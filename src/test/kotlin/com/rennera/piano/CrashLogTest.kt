/*
 * Drives MainActivity under Robolectric in a landscape 820×400 dp window to check the crash
 * record. copyCrashLog opens 设置 and presses 复制. On the first run the result is read from the
 * toast, and after a crash it is read from the clipboard. The steps must run in order: the crash,
 * then the join, then the recreate, so the record exists before the page reads it.
 */
package com.rennera.piano

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** From the program's start: no crash → 暂无崩溃记录; a crash through the installed handler, relaunch → 复制 copies it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class CrashLogTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Each click is followed by waitForIdle so the next lookup sees the page that click composed.
     * 复制 needs performScrollTo because it can sit below the visible part of the settings list.
     */
    private fun copyCrashLog() {
        rule.onNodeWithText("设置").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("复制").performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun crashIsWrittenAndCopiedAfterRelaunch() {
        copyCrashLog()
        assertEquals("暂无崩溃记录", ShadowToast.getTextOfLatestToast())
        // The thread is named "worker" so the copied text can be matched on that name. The lambda
        // throws with no catch, so the exception reaches the thread's uncaught-exception handling.
        val crashing = Thread({ throw IllegalStateException("测试闪退") }, "worker")
        crashing.start()
        // join makes the crash finish before the relaunch; without it the record might not exist
        // yet when 复制 is pressed.
        crashing.join()
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        copyCrashLog()
        // primaryClip is forced non-null, so if 复制 put nothing on the clipboard the test fails
        // here.
        val clip = (rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val text = clip.getItemAt(0).text.toString()
        assertTrue(text, text.contains("线程 worker") && text.contains("IllegalStateException: 测试闪退"))
    }
}
