/*
 * Edits the keyboard's top bar and checks the saved slot list after each step. The steps are
 * adding 设置 from the menu, dragging it one place left, removing 低八度, recreating the activity to
 * see the order come back from storage, and finally 恢复默认. stored() reads the comma-separated slot
 * ids straight from the "topbarSlots" preference. left() compares on-screen x positions to confirm
 * the restored order.
 */
package com.rennera.piano

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: the menu adds an entry to the top bar, a drag moves it, 移除 drops one, all kept across a restart; 恢复默认 resets. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class TopBarCustomiseTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Returns null if the key was never written, which fails each equality check.
     */
    private fun stored() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("rennera_settings", 0).getString("topbarSlots", null)

    /**
     * fetchSemanticsNode throws if the text is missing, so left also asserts that the entry
     * exists.
     */
    private fun left(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.left

    @Test
    fun customisedTopBarIsKeptAcrossARestart() {
        rule.onNodeWithText("开始弹琴").performClick()
        rule.onNodeWithText("菜单").performClick()
        rule.onNodeWithText("自定义顶栏").performScrollTo().performClick()
        // Every entry is listed now; the unpinned ones (瀑布流, 我的音乐, 好友, 设置, 主页) carry 添加.
        rule.onAllNodesWithContentDescription("添加")[3].performScrollTo().performClick()
        rule.onNodeWithText("关闭").performScrollTo().performClick()
        rule.waitForIdle()
        // The new slot is appended after the four defaults that 恢复默认 later restores.
        assertEquals("mode,sustain,octaveDown,octaveUp,settings", stored())

        // A drag of 50 px past the touch slop moves it one place left.
        rule.onNodeWithText("设置").performTouchInput {
            down(center)
            // Moving one pixel past touchSlop first turns the gesture into a drag rather than a
            // tap.
            moveBy(Offset(-viewConfiguration.touchSlop - 1f, 0f))
            moveBy(Offset(-50f, 0f))
            up()
        }
        rule.waitForIdle()
        // settings and octaveUp swap places: it moved exactly one slot.
        assertEquals("mode,sustain,octaveDown,settings,octaveUp", stored())
        rule.onNodeWithText("低八度").performClick()
        // After 低八度 is pressed, 移除 drops octaveDown from the stored list.
        rule.onNodeWithText("移除").performClick()
        rule.waitForIdle()
        assertEquals("mode,sustain,settings,octaveUp", stored())

        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("开始弹琴").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("低八度").assertDoesNotExist()
        // On screen the order after the restart matches the stored one: 延音, then 设置, then 高八度.
        assertTrue(left("延音") < left("设置") && left("设置") < left("高八度"))

        rule.onNodeWithText("菜单").performClick()
        rule.onNodeWithText("自定义顶栏").performScrollTo().performClick()
        // 恢复默认 needs 完成 and then 关闭 before the stored list goes back to the four defaults and 设置
        // leaves the bar.
        rule.onNodeWithText("恢复默认").performScrollTo().performClick()
        rule.onNodeWithText("完成").performScrollTo().performClick()
        rule.onNodeWithText("关闭").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals("mode,sustain,octaveDown,octaveUp", stored())
        rule.onNodeWithText("低八度").assertIsDisplayed()
        rule.onNodeWithText("设置").assertDoesNotExist()
    }
}
