/*
 * Walks sound fonts through import, selection, per-font tuning, reset, return to the built-in
 * font, and deletion. It then checks that a remembered font loads again once playing starts. File
 * picking is simulated: PickedFiles serves names and sizes under the "picked" authority, the
 * resolver shadow supplies the bytes, and the activity shadow answers the picker's
 * ACTION_OPEN_DOCUMENT request. Font loads are detected through Logger.entries, which are cleared
 * before each choice so an earlier load does not count. Polling through waitFor lets loading and
 * recomposition finish within 30 s. State is checked in the font folder, in two preference files
 * (fonts and settings) and in AudioEngine.
 */
package com.rennera.piano.sound

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.audio.FontTuning
import app.log.Logger
import app.util.AppHelpers
import com.rennera.piano.MainActivity
import com.rennera.piano.audio.AudioEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** From the program's start: sound fonts are imported, chosen, tuned, reset and deleted, and the last one loads again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class SoundFontTest {
    /**
     * Launches nothing, so each test starts MainActivity itself after preparing files and
     * preferences.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Read from the host file system. It is the source for every copy named Piano2.sf2.
     */
    private val builtIn = File("/usr/share/sounds/sf2/TimGM6mb.sf2")
    /**
     * Computed on each access from the app's filesDir.
     */
    private val fontsDir get() = File(context.filesDir, "soundfonts")
    /**
     * The current-font choice lives here. Per-font tuning is read from rennera_settings instead.
     */
    private val fontPrefs get() = context.getSharedPreferences("rennera_dortavo", 0)

    /**
     * Sleeps 100 ms, then waits for idle, until the condition holds or 30 s pass. The final
     * assertion re-evaluates the condition, so a timeout fails with the given message.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!cond() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            compose.waitForIdle()
        }
        assertTrue(what, cond())
    }

    /**
     * True when any log line ends with the load message for that file name.
     */
    private fun loaded(file: String) = Logger.entries.any { it.endsWith("音源已加载：$file") }

    /** Answers the file picker that the last click opened with the picked file's document. */
    private fun pick(activity: Activity, name: String) {
        // Gives the content URI the picked file's bytes. Name and size come from PickedFiles'
        // query.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(PickedFiles.uri(name)) { File(PickedFiles.dir, name).inputStream() }
        // The last click must have started an open-document request. That request is answered with
        // RESULT_OK and the content URI.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(PickedFiles.uri(name)))
        compose.waitForIdle()
    }

    @Test
    fun importSelectTuneResetAndDelete() {
        // Must be set before any PickedFiles query, since the field is lateinit.
        PickedFiles.dir = File(context.cacheDir, "picked").apply { mkdirs() }
        builtIn.copyTo(File(PickedFiles.dir, "Piano2.sf2"), true)
        // A non-.sf2 file, used to check the refusal path.
        File(PickedFiles.dir, "notes.txt").writeText("not a sound font")
        // Registers the provider under the authority used by PickedFiles.uri.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: Activity
            // Captures the activity once, for the shadow calls in pick.
            scenario.onActivity { activity = it }
            compose.onNodeWithText("音源").performClick()
            compose.waitForIdle()
            compose.onAllNodesWithText("当前：内置 TimGM6mb").onFirst().assertExists()

            // A file that is no .sf2 is refused; a .sf2 is copied into the font folder and listed.
            compose.onNodeWithText("导入 .sf2").performClick()
            pick(activity, "notes.txt")
            compose.onAllNodesWithText("请选择 .sf2 音源文件").onFirst().assertExists()
            // The refused file must not be copied into the font folder.
            assertTrue("nothing imported", fontsDir.listFiles()!!.isEmpty())
            compose.onNodeWithText("导入 .sf2").performClick()
            pick(activity, "Piano2.sf2")
            // Polled, because the listing may not appear by the next idle.
            waitFor("Piano2 listed") { compose.onAllNodesWithText("Piano2").fetchSemanticsNodes().isNotEmpty() }
            // Exactly one file, under the name it was picked with.
            assertEquals(listOf("Piano2.sf2"), fontsDir.list()!!.toList())

            // Choosing it loads it into the engine and keeps it as the current font.
            Logger.entries.clear()
            compose.onNodeWithText("Piano2").performClick()
            waitFor("Piano2 loaded") { loaded("Piano2.sf2") }
            // Stored without the .sf2 extension.
            assertEquals("Piano2", fontPrefs.getString("currentFont", null))
            compose.onAllNodesWithText("当前：Piano2").onFirst().assertExists()

            // Its tuning: the engine reverb switch reaches the engine and is saved for this font.
            compose.onNodeWithText("引擎混响/合唱", useUnmergedTree = true).performScrollTo().performTouchInput { click(Offset(width + 20.dp.toPx(), centerY)) }
            compose.waitForIdle()
            assertTrue(AudioEngine.reverbOn)
            // Saved under a key per font, in the settings preferences.
            assertTrue(context.getSharedPreferences("rennera_settings", 0).getString("fontTuning:Piano2", "")!!.contains("\"engineReverb\":true"))

            // 恢复默认 puts this font's tuning back to neutral, in the engine and in what is saved.
            compose.onNodeWithText("恢复默认").performScrollTo().performClick()
            compose.waitForIdle()
            assertFalse(AudioEngine.reverbOn)
            // Reset must turn reverb off in the engine and make the stored tuning equal
            // FontTuning.DEFAULT.
            assertEquals(FontTuning.DEFAULT, AppHelpers.fontTuning("Piano2"))

            // The built-in font comes back; its own tuning (none) applies.
            Logger.entries.clear()
            compose.onNodeWithText("内置 TimGM6mb").performClick()
            waitFor("built-in loaded") { loaded("TimGM6mb.sf2") }
            // Choosing the built-in font removes the currentFont entry.
            assertNull(fontPrefs.getString("currentFont", null))
            // The built-in font has no saved tuning, so reverb stays off.
            assertFalse(AudioEngine.reverbOn)

            // Deleting the chosen font removes its file and the selection.
            compose.onNodeWithText("Piano2").performClick()
            // Waits until the selection is stored before deleting, so the deletion is of the
            // chosen font.
            waitFor("Piano2 chosen again") { fontPrefs.getString("currentFont", null) == "Piano2" }
            compose.onNodeWithText("删除").performClick()
            compose.waitForIdle()
            // Deletion must remove the file, clear the selection and fall back to the built-in
            // label.
            assertTrue(fontsDir.listFiles()!!.isEmpty())
            assertNull(fontPrefs.getString("currentFont", null))
            compose.onAllNodesWithText("Piano2").assertCountEquals(0)
            compose.onAllNodesWithText("当前：内置 TimGM6mb").onFirst().assertExists()
        }
    }

    @Test
    fun theLastFontLoadsAgainWhenPlayingStarts() {
        // Font file and choice exist before launch. commit() writes synchronously, so the new
        // activity reads them.
        builtIn.copyTo(File(fontsDir.apply { mkdirs() }, "Piano2.sf2"), true)
        fontPrefs.edit().putString("currentFont", "Piano2").commit()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // The font must not be loaded at launch, only once 开始弹琴 is tapped.
            assertFalse(loaded("Piano2.sf2"))
            compose.onNodeWithText("开始弹琴").performClick()
            waitFor("Piano2 loaded on start") { loaded("Piano2.sf2") }
        }
    }
}
