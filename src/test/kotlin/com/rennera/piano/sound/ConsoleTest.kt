package com.rennera.piano.sound

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.audio.FxSettings
import app.dortavo.ui.SettingsHelper
import com.rennera.piano.MainActivity
import com.rennera.piano.audio.AudioEngine
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: a change on the sound console reaches the engine, is saved and is there again after a relaunch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class ConsoleTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rennera_settings", 0)

    private fun echoSaved() = SettingsHelper.parseFx(prefs.getString("fxJson", "")!!).echo.on
    private fun echoInEngine() = AudioEngine.statFxOn() and 4 != 0

    /** Home › 音源 › 调音台 › 空间, then a tap on the echo switch (right of its title). */
    private fun toggleEcho() {
        compose.onNodeWithText("音源").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("调音台").performClick()
        compose.waitForIdle()
        compose.onAllNodesWithText("空间", useUnmergedTree = true).onFirst().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("回声 Echo", useUnmergedTree = true).performTouchInput { click(Offset(width + 20.dp.toPx(), centerY)) }
        compose.waitForIdle()
    }

    /** A switch or reset touched once before keeps acting on the current effects: after echo goes off, none brings it back. */
    @Test
    fun touchedControlsActOnTheCurrentEffects() {
        val reset = { compose.onNodeWithText("重置 失真 Distortion 参数", useUnmergedTree = true) }
        val distortion = { compose.onNodeWithText("失真 Distortion", useUnmergedTree = true) }
        val echo = { compose.onNodeWithText("回声 Echo", useUnmergedTree = true) }
        // The reverb switch is at its card's top right.
        val reverb = { compose.onNodeWithText("混响 Reverb") }
        ActivityScenario.launch(MainActivity::class.java).use {
            toggleEcho()
            // First touches while echo is on: a distortion reset, and a press on each other switch that slides off it.
            reset().performClick()
            distortion().performTouchInput { down(Offset(width + 20.dp.toPx(), centerY)); moveBy(Offset(0f, 300.dp.toPx())); up() }
            reverb().performTouchInput { down(Offset(width - 21.dp.toPx(), 13.dp.toPx())); moveBy(Offset(0f, 300.dp.toPx())); up() }
            compose.waitForIdle()
            echo().performTouchInput { click(Offset(width + 20.dp.toPx(), centerY)) }
            compose.waitForIdle()
            assertEquals("echo off", 0, AudioEngine.statFxOn())
            reset().performClick()
            compose.waitForIdle()
            assertEquals("distortion reset", 0, AudioEngine.statFxOn())
            reverb().performTouchInput { click(Offset(width - 21.dp.toPx(), 13.dp.toPx())) }
            compose.waitForIdle()
            assertEquals("reverb switch", 2, AudioEngine.statFxOn())
            distortion().performTouchInput { click(Offset(width + 20.dp.toPx(), centerY)) }
            compose.waitForIdle()
            assertEquals("distortion switch", 3, AudioEngine.statFxOn())
            assertEquals(false, echoSaved())
        }
    }

    @Test
    fun echoSwitchReachesTheEngineAndSurvivesARelaunch() {
        ActivityScenario.launch(MainActivity::class.java).use {
            toggleEcho()
            assertEquals("echo on in the engine", true, echoInEngine())
            assertEquals("echo on saved", true, echoSaved())
        }
        // A new process starts with the engine's defaults.
        AudioEngine.applyFx(FxSettings.DEFAULT)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            assertEquals("saved echo applied at start", true, echoInEngine())
            // The console starts from the saved effects: the same tap now switches echo off.
            toggleEcho()
            assertEquals(false, echoInEngine())
            assertEquals(false, echoSaved())
        }
    }
}
