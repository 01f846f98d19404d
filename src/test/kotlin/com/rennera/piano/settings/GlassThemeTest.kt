/*
 * Moves two glass sliders and switches the colour mode on the settings page. The values are then
 * checked in three places: SettingsHelper's fields, ThemeColors, and the colour a text was
 * actually laid out with. After the activity is recreated, the shown percentages and the theme
 * flag must come back from storage. 重置为默认 must restore opacity 10 and specular 11 in
 * AppHelpers.prefs. tapSlider clicks a fixed distance right of a label to set its bar, and
 * luminance reads the TextLayoutResult through the GetTextLayoutResult semantics action.
 */
package com.rennera.piano.settings

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import app.dortavo.ui.SettingsHelper
import app.ui2.ThemeColors
import app.util.AppHelpers
import com.rennera.piano.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: Glass 设置 and 配色模式 are kept over a restart, and 重置为默认 brings back the default glass look. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class GlassThemeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** A tap on the bar right of [label], [dx] px past the label's end. */
    private fun tapSlider(label: String, dx: Float) {
        // The label is scrolled into view first so its bounds are on screen. The click lands at
        // the label's vertical centre, dx px past its right edge.
        val b = rule.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot
        rule.onRoot().performTouchInput { click(Offset(b.right + dx, b.center.y)) }
        rule.waitForIdle()
    }

    /** The luminance of [text]'s colour as it was laid out. */
    private fun luminance(text: String): Float {
        val layouts = ArrayList<TextLayoutResult>()
        // The action adds the text's layout results to layouts; first() throws if none came back.
        rule.onNodeWithText(text).performScrollTo().performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // style.color is the colour the text was laid out with. A text that did not recompose
        // under the new theme would still report the old colour.
        return layouts.first().layoutInput.style.color.luminance()
    }

    @Test
    fun glassAndThemeAreKeptAndReset() {
        // The dark text colour is captured before any change, so the test can check both the
        // switch away from it and the return to it.
        val darkText = ThemeColors.textPrimary()
        rule.onNodeWithText("设置").performClick()
        tapSlider("玻璃透度", 40f)
        tapSlider("高光", 300f)
        rule.onNodeWithText("浅色").performScrollTo().performClick()
        rule.waitForIdle()
        val opacity = SettingsHelper.glassOpacity
        val specular = SettingsHelper.glassSpecular
        // 10 is the opacity the reset later restores, so a different value shows the tap moved the
        // bar.
        assertNotEquals(10, opacity)
        // The 高光 bar is tapped much farther right (300 px against 40), so its value must end
        // higher.
        assertTrue(specular > opacity)
        assertFalse(ThemeColors.darkTheme)
        assertNotEquals(darkText, ThemeColors.textPrimary())
        // Every text of the page takes the light theme's colours at once, a label whose arguments did not change too.
        assertTrue(luminance("密度") < 0.5f)

        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        rule.onNodeWithText("设置").performClick()
        // performScrollTo fails if no node shows the percentage, so these lines check that the
        // restored values are on screen.
        rule.onNodeWithText("$opacity%").performScrollTo()
        rule.onNodeWithText("$specular%").performScrollTo()
        assertFalse(ThemeColors.darkTheme)

        rule.onNodeWithText("重置为默认").performScrollTo().performClick()
        // Polls for up to 5000 ms until the confirmation text appears, rather than relying on one
        // idle.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("已恢复默认玻璃观感").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("10%").performScrollTo()
        // A missing key reads as 0 and fails, so the reset must actually write both values.
        assertEquals(10, AppHelpers.prefs.getInt("glassOpacity", 0))
        assertEquals(11, AppHelpers.prefs.getInt("glassSpecular", 0))
        assertEquals(10, SettingsHelper.glassOpacity)
        rule.onNodeWithText("深色").performScrollTo().performClick()
        rule.waitForIdle()
        // Choosing 深色 again brings back the colour captured at the start, and the laid-out text
        // turns bright.
        assertEquals(darkText, ThemeColors.textPrimary())
        assertTrue(luminance("密度") > 0.5f)
    }
}
