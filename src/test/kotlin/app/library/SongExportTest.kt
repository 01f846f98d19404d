/*
 * Exports the chosen song from the player page and checks that the same bytes land in Downloads. A
 * DocumentStore is registered under MediaStore.AUTHORITY, so the app's MediaStore writes end up in
 * that store's dir. The song must be picked in the library before switching to the player, and the
 * test clock must be advanced by hand for the export to finish.
 */
package app.library

import android.content.Context
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rennera.piano.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.DocumentStore
import java.io.File

/** From the program's start: the player page's 导出 .mid writes the chosen song to Downloads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class SongExportTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun exportsTheChosenSongToDownloads() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("rennera_settings", 0).edit().putInt("homePage", 2).commit()
        // Served under the MediaStore authority, so the export writes into downloads.dir.
        val downloads = Robolectric.setupContentProvider(DocumentStore::class.java, MediaStore.AUTHORITY)
        // Kept so the exported file can be compared byte for byte.
        val bytes = testSong(64, 64, 65, 67)
        File(context.filesDir, "songs").apply { mkdirs() }.resolve("ode.mid").writeBytes(bytes)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("打开曲库").performClick()
            rule.waitForIdle()
            // The player's 5 ms ticks run on the test clock: it moves only when the test advances it.
            rule.mainClock.autoAdvance = false
            // Selecting the song first gives the player page a chosen song to export.
            rule.onNodeWithText("ode").performClick()
            rule.onNodeWithText("播放器").performClick()
            // With autoAdvance off, nothing moves on until the clock is advanced.
            rule.mainClock.advanceTimeBy(1000)
            rule.onNodeWithText("导出 .mid").performClick()
            // The export finishes within these 100 ms of test time, before the file is read.
            rule.mainClock.advanceTimeBy(100)
            assertArrayEquals(bytes, File(downloads.dir, "ode.mid").readBytes())
            rule.onNodeWithText("已导出：ode.mid").assertExists()
        }
    }
}
