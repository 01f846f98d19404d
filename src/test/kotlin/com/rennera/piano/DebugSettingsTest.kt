package com.rennera.piano

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.log.Logger
import app.ui2.DebugSettings
import com.rennera.piano.audio.AudioEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * From the program's start: 调试设置 引擎混响 logs its switch, 恢复调试默认 resets the page, and HUD 详, 缓冲 24ms and
 * 复音数 1280 survive a relaunch and the HUD shows over the keyboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class DebugSettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun hudModeAndBufferAreAppliedAfterRelaunchAndTheHudShows() {
        rule.onNodeWithText("设置").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("详").performScrollTo().performClick()
        rule.onNodeWithText("关（默认）").performScrollTo().performClick()
        assertTrue(Logger.entries.any { "引擎混响/合唱=关（立即生效）" in it })
        // 恢复调试默认 puts the page's choices back; 详 and 24ms are chosen again after it.
        rule.onNodeWithText("恢复调试默认").performScrollTo().performClick()
        assertEquals("调试设置已恢复默认（复音数下次启动生效）", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("左上角显示帧率与音频负载").assertExists()
        rule.onNodeWithText("详").performScrollTo().performClick()
        rule.onAllNodesWithText("24ms").onFirst().performScrollTo().performClick()
        rule.onNodeWithText("1280").performScrollTo().performClick()
        rule.onNodeWithText("已开启（切到键盘页可见）").assertExists()
        // A new process starts from the defaults; only the saved settings bring them back.
        DebugSettings.hudMode.value = 0
        DebugSettings.bufferMs.value = 0
        AudioEngine.statSetBufferMs(0f)
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        // The HUD samples every frame, so the clock is stepped by hand from here.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("开始弹琴").performClick()
        rule.mainClock.advanceTimeBy(1200)
        rule.onNodeWithText(" FPS").assertExists()
        rule.onNodeWithText("/1280 · 渲染", substring = true).assertExists()
        rule.onNodeWithText("缓冲 24.0ms", substring = true).assertExists()
        rule.onNodeWithText("复制诊断信息").assertExists()
    }
}
