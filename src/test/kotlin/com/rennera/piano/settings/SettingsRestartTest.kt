/*
 * Checks that settings changed on the settings screen are in effect again after MainActivity is
 * recreated, and holds the row-finding helpers that the other settings tests share. The test runs
 * one pass of taps, waits for idle, recreates the activity through the compose rule's scenario,
 * and then opens the screen again. It checks three things: the shown values, the window flag, and
 * the stored preferences plus the theme flag. chipBeside and nodeBeside find a control by the
 * label on its left, because several rows show the same chip text.
 */
package com.rennera.piano.settings

import android.view.WindowManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.ui2.ThemeColors
import app.util.AppHelpers
import com.rennera.piano.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chip in the same row as [label], right of it, showing [chip]. */
fun AndroidComposeTestRule<*, *>.chipBeside(label: String, chip: String) = nodeBeside(label, hasText(chip))

/** The node matching [matcher] in the same row as the first [label], right of it. */
fun AndroidComposeTestRule<*, *>.nodeBeside(label: String, matcher: SemanticsMatcher): SemanticsNodeInteraction {
    // The label is scrolled into view first, so its bounds are on screen. The first of several
    // same-text labels is used.
    val row = onAllNodesWithText(label)[0].performScrollTo().fetchSemanticsNode().boundsInRoot
    val nodes = onAllNodes(matcher)
    // A candidate must start at or right of the label, must not be the label itself, and must have
    // its vertical centre within 8 px of the label's row. For a label spanning y 100..140, a chip
    // centred at 148 counts and one at 149 does not. The first such node in tree order wins.
    val index = nodes.fetchSemanticsNodes().indexOfFirst { n ->
        n.boundsInRoot.left >= row.left && n.boundsInRoot != row && n.boundsInRoot.center.y in (row.top - 8)..(row.bottom + 8)
    }
    return nodes[index]
}

/** From the program's start: settings changed on the settings screen are in effect again after the activity restarts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class SettingsRestartTest {
    /**
     * Launches MainActivity before the test and exposes activityRule.scenario for recreation.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun changedSettingsSurviveARestart() {
        // The test starts on the home screen, so the settings screen is opened from there.
        rule.onNodeWithText("设置").performClick()
        // After the restart the test looks for "25" and "C#3", which these three taps have to
        // produce.
        rule.onNodeWithText("＋").performScrollTo().performClick()
        rule.onNodeWithText("▶").performScrollTo().performClick()
        rule.onNodeWithText("C4").performScrollTo().performClick()
        rule.chipBeside("开关", "开").performClick()
        rule.chipBeside("屏幕常亮", "关").performClick()
        rule.chipBeside("键盘分区", "关").performClick()
        rule.chipBeside("自动加载音源", "开").performClick()
        rule.onNodeWithText("静默").performScrollTo().performClick()
        rule.onNodeWithText("浅色").performScrollTo().performClick()
        // Lets the last click's work finish before the activity is torn down.
        rule.waitForIdle()

        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        rule.onNodeWithText("设置").performClick()
        rule.onNodeWithText("25").performScrollTo()
        rule.onNodeWithText("C#3").performScrollTo()
        // Each chip is found beside its label, so it cannot be confused with an identical chip in
        // another row.
        rule.chipBeside("屏幕常亮", "开")
        rule.chipBeside("键盘分区", "开")
        rule.chipBeside("自动加载音源", "关")
        rule.onNodeWithText("上重下轻").performScrollTo()
        rule.activityRule.scenario.onActivity {
            // The flag is read from the recreated window, so the setting must be applied there and
            // not only shown on screen.
            assertTrue(it.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        }
        val prefs = AppHelpers.prefs
        // Each default passed below is the opposite of the expected value. A missing key therefore
        // fails its check instead of passing by chance.
        assertEquals(25, prefs.getInt("keyCount", 0))
        assertEquals("pitch", prefs.getString("showNoteNames", null))
        assertTrue(prefs.getBoolean("touchForceEnabled", false))
        assertFalse(prefs.getBoolean("dmNotifyAlert", true))
        assertFalse(ThemeColors.darkTheme)
    }
}
