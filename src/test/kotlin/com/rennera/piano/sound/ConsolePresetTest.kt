/*
 * Checks that a sound-console preset is saved, persists across a relaunch, restores the effects
 * when loaded, and can be deleted. An empty compose rule lets the test launch MainActivity twice
 * itself. Each `use` block closes its scenario, so the second launch starts a fresh activity that
 * has to read presets back from storage. The checks look at three layers: the preset rows on
 * screen, the JSON array in the settings preferences, and the engine's effect bits from
 * AudioEngine.statFxOn().
 */
package com.rennera.piano.sound

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dortavo.ui.SettingsHelper
import com.rennera.piano.MainActivity
import com.rennera.piano.audio.AudioEngine
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: a console preset is saved, listed again after a relaunch, loaded and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class ConsolePresetTest {
    /**
     * Launches no activity, so the test can start and close MainActivity more than once.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Reads the same preference file the app writes, so stored state is checked directly.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rennera_settings", 0)

    /**
     * Counts the stored presets. An absent key falls back to "[]", which counts as 0.
     */
    private fun storedPresets() = JSONArray(prefs.getString("consolePresetsJson", "[]")).length()
    /**
     * Tests the bit worth 4 in the engine's effect mask. Infix `and` binds tighter than `!=`, so a
     * mask of 6 gives true and a mask of 2 gives false.
     */
    private fun echoInEngine() = AudioEngine.statFxOn() and 4 != 0

    private fun tab(name: String) {
        // The unmerged tree finds tab text inside clickable containers, and the first of any
        // duplicates is taken.
        compose.onAllNodesWithText(name, useUnmergedTree = true).onFirst().performClick()
        compose.waitForIdle()
    }

    /**
     * Home › 音源 › 调音台, waiting after each click so the next screen is composed before it is
     * searched.
     */
    private fun openConsole() {
        compose.onNodeWithText("音源").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("调音台").performClick()
        compose.waitForIdle()
    }

    /** The preset names in the list ("预设 MM-dd HH:mm"). */
    private fun presetRows() = compose.onAllNodes(
        SemanticsMatcher("preset name") { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("预设 ") } },
        useUnmergedTree = true
    )

    @Test
    fun presetIsSavedListedAfterRelaunchLoadedAndDeleted() {
        // The first launch starts with no presets and saves one.
        ActivityScenario.launch(MainActivity::class.java).use {
            openConsole()
            tab("预设")
            compose.onNodeWithText("暂无预设", useUnmergedTree = true).assertExists()
            compose.onNodeWithText("保存当前为预设", useUnmergedTree = true).performClick()
            compose.waitForIdle()
            // Matches by prefix, since the saved name carries a time stamp.
            compose.onAllNodesWithText("已保存：预设 ", substring = true).onFirst().assertExists()
            presetRows().assertCountEquals(1)
            assertEquals(1, storedPresets())
        }
        // A fresh activity must list the preset again from the stored JSON.
        ActivityScenario.launch(MainActivity::class.java).use {
            openConsole()
            tab("预设")
            presetRows().assertCountEquals(1)
            // Echo on, then loading the preset (saved with echo off) brings the engine and the saved effects back.
            tab("空间")
            // The echo switch sits right of its title, so the tap is 20 dp past the title's right
            // edge.
            compose.onNodeWithText("回声 Echo", useUnmergedTree = true).performTouchInput { click(Offset(width + 20.dp.toPx(), centerY)) }
            compose.waitForIdle()
            assertTrue(echoInEngine())
            tab("预设")
            // Only one preset exists, so the single 加载 button loads it. It was saved with echo
            // off.
            compose.onNodeWithText("加载", useUnmergedTree = true).performClick()
            compose.waitForIdle()
            // Loading must clear echo in both the engine and the saved fxJson.
            assertFalse(echoInEngine())
            assertFalse(SettingsHelper.parseFx(prefs.getString("fxJson", "")!!).echo.on)
            // Deleting must empty the list, the stored array and bring back the empty-state text.
            compose.onAllNodesWithContentDescription("删除", useUnmergedTree = true).onFirst().performClick()
            compose.waitForIdle()
            presetRows().assertCountEquals(0)
            assertEquals(0, storedPresets())
            compose.onNodeWithText("暂无预设", useUnmergedTree = true).assertExists()
        }
    }
}
