/*
 * Checks navigation on MainActivity's home screen: the panel and first pager card, the ▶ and ◀
 * arrows that turn the cards, the 设置 route, and the order in which back closes layers. back() goes
 * through the activity's OnBackPressedDispatcher, the same path a system back press takes. Each
 * back must close the innermost open layer before the route changes. The console closes before its
 * sound-font page, and the player page closes before the library list it was opened from.
 */
package com.rennera.piano

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class HomePageTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun homeShowsItsPanelAndFirstCardAndOpensSettings() {
        rule.onNodeWithText("键盘模式").assertIsDisplayed()
        rule.onNodeWithText("开始弹琴").assertIsDisplayed()
        rule.onNodeWithText("登录 / 注册").assertIsDisplayed()
        // ▶ / ◀ beside the dots turn the pager to the next / previous card.
        rule.onNodeWithText("▶").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("联机大厅").assertIsDisplayed()
        // After ▶ the first card's 开始弹琴 must no longer be shown, which proves the pager moved.
        rule.onNodeWithText("开始弹琴").assertIsNotDisplayed()
        rule.onNodeWithText("◀").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("开始弹琴").assertIsDisplayed()
        rule.onNodeWithText("设置").performClick()
        rule.waitForIdle()
        // onFirst lets the lookup pass even when more than one node carries 声音与键盘.
        rule.onAllNodesWithText("声音与键盘").onFirst().assertIsDisplayed()
        // 键盘模式 is gone from the tree, so 设置 replaced the home page rather than drawing over it.
        rule.onNodeWithText("键盘模式").assertDoesNotExist()
    }

    /**
     * The dispatch runs on the UI thread because its callbacks change Compose state owned by that
     * thread. waitForIdle lets the resulting recomposition finish before the next assertion.
     */
    private fun back() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    @Test
    fun backClosesTheConsoleTheSoundFontsAndThePlayerPageBeforeTheRoute() {
        // 音源 and then 调音台 open two stacked layers; 混合 marks the console as the top one.
        rule.onNodeWithText("音源").performClick()
        rule.onNodeWithText("调音台").performClick()
        rule.onNodeWithText("混合").assertIsDisplayed()
        back()
        rule.onNodeWithText("混合").assertDoesNotExist()
        rule.onNodeWithText("调音台").assertIsDisplayed()
        back()
        rule.onNodeWithText("调音台").assertDoesNotExist()
        // Two ▶ presses turn the pager two cards on, to the card that holds 打开曲库.
        rule.onNodeWithText("▶").performClick()
        rule.onNodeWithText("▶").performClick()
        rule.onNodeWithText("打开曲库").performClick()
        rule.onNodeWithText("播放器").performClick()
        rule.onNodeWithText("打开 .mid").assertIsDisplayed()
        back()
        rule.onNodeWithText("打开 .mid").assertDoesNotExist()
        // Closing the player leaves the library list (全部歌曲) open; only the next back returns home.
        rule.onNodeWithText("全部歌曲").assertIsDisplayed()
        back()
        rule.onNodeWithText("打开曲库").assertIsDisplayed()
    }
}
