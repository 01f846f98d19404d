package com.rennera.piano.settings

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import app.util.AppHelpers
import com.rennera.piano.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the program's start: Settings › 瀑布流 theme, note blocks, effects (粒子 密度 on its 0..100 row) and a colour
 * from the picker are saved (pref waterfallConfig) and come back after a restart; the picked colour is among the
 * recent colours. Default screen size: the picker's text field in a dialog never gets idle with a size qualifier
 * (robolectric#8460).
 */
@RunWith(RobolectricTestRunner::class)
class WaterfallLookTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)
    /** The first node matching [matcher] after the text [label] in the tree (the narrow screen squeezes rows together). */
    private fun nodeAfter(label: String, matcher: SemanticsMatcher): SemanticsNodeInteraction {
        val both = rule.onAllNodes(hasText(label) or matcher).fetchSemanticsNodes()
        val labelAt = both.indexOfFirst { hasText(label).matches(it) && !matcher.matches(it) }
        return rule.onAllNodes(matcher)[both.take(labelAt).count { matcher.matches(it) }]
    }
    private fun openWhiteTopPicker() = nodeAfter("顶", hasClickAction()).tap()
    private val hexField get() = rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog()))

    @Test
    fun waterfallLookIsSavedAndRestored() {
        rule.onNodeWithText("设置").tap()
        rule.onNodeWithText("森林").tap()
        nodeAfter("描边", hasText("关")).tap()
        rule.onNodeWithText("华丽").tap()
        openWhiteTopPicker()
        rule.onNodeWithText("白键块 · 顶部色").assertExists()
        hexField.performTextReplacement("#123456")
        rule.onNode(hasContentDescription("确定")).tap()
        rule.waitForIdle()
        // 特效 › 粒子 密度 is a 0..100 row (label 60): a tap in the middle of its bar sets about 50.
        val title = rule.onNodeWithText("密度").performScrollTo().fetchSemanticsNode().boundsInRoot
        val label = nodeAfter("密度", hasText("60")).fetchSemanticsNode().boundsInRoot
        rule.onRoot().performTouchInput { click(Offset((title.right + label.left - 10.dp.toPx()) / 2, label.center.y)) }
        rule.waitForIdle()
        val config = JSONObject(AppHelpers.prefs.getString("waterfallConfig", "{}")!!)
        assertTrue(config.getDouble("particleIntensity") in 45.0..55.0)
        assertEquals(0xFF123456.toInt(), config.getInt("whiteTop"))
        assertEquals(0xFF43A047.toInt(), config.getInt("whiteBottom"))
        assertFalse(config.getBoolean("strokeOn"))
        assertEquals(0xFF123456.toInt().toString(), AppHelpers.prefs.getString("recentColors", "")!!.split(",")[0])

        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        rule.onNodeWithText("设置").tap()
        rule.onNodeWithText("横波").assertExists()
        openWhiteTopPicker()
        rule.onNodeWithText("最近使用").assertExists()
        hexField.assert(hasText("#123456"))
    }

    /** A width slider tapped again after the other one keeps the other's value (the tap acts on the current look). */
    @Test
    @Config(qualifiers = "w820dp-h400dp-land")
    fun widthSlidersKeepEachOthersValue() {
        fun widths() = JSONObject(AppHelpers.prefs.getString("waterfallConfig", "{}")!!).let { it.getDouble("blockWidth") to it.getDouble("blockWidthBlack") }
        fun tapBar(label: String, x: Float) {
            val title = rule.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot
            rule.onRoot().performTouchInput { click(Offset(title.right + x.dp.toPx(), title.center.y)) }
            rule.waitForIdle()
        }
        rule.onNodeWithText("设置").tap()
        tapBar("白键宽", 200f)
        tapBar("黑键宽", 100f)
        val (white, black) = widths()
        tapBar("白键宽", 400f)
        assertTrue(widths().first > white)
        assertEquals(black, widths().second, 0.0)
    }
}
