/*
 * Drives the player page's 打开 .mid button through the whole import path. A DocumentStore content
 * provider serves files from its dir. Each pick taps the button, takes the ACTION_OPEN_DOCUMENT
 * request the activity started through Robolectric's shadow, and returns RESULT_OK with a URI into
 * that provider. The test then waits for the status text and checks the songs folder. Imports go
 * to ode.mid, then ode_1.mid; the 6 MB file and the non-MIDI file are refused.
 */
package app.library

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rennera.piano.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.DocumentStore
import java.io.File
import java.io.RandomAccessFile

/**
 * From the program's start: the player page's 打开 .mid imports the picked file into the song
 * folder under a free name (ode.mid, then ode_1.mid) and refuses a file over 5 MB or one that is no MIDI.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class MidiImportTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun importsPickedFilesUnderFreeNamesAndRefusesOver5Mb() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // commit() writes synchronously before the launch, so home opens on page 2.
        context.getSharedPreferences("rennera_settings", 0).edit().putInt("homePage", 2).commit()
        val documents = Robolectric.setupContentProvider(DocumentStore::class.java, "standin.documents")
        File(documents.dir, "ode.mid").writeBytes(testSong(64, 64, 65, 67))
        // A 6 MiB file with no content, larger than the 5 MB limit.
        RandomAccessFile(File(documents.dir, "big.mid"), "rw").use { it.setLength(6L * 1024 * 1024) }
        // The folder imported songs land in.
        val songs = File(context.filesDir, "songs")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.onNodeWithText("打开曲库").performClick()
            rule.onNodeWithText("播放器").performClick()
            fun pick(name: String) {
                rule.onNodeWithText("打开 .mid").performClick()
                scenario.onActivity {
                    // Takes the pending request, so each pick handles exactly one launch.
                    val request = shadowOf(it).nextStartedActivityForResult
                    assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
                    // The result goes back against the request's own intent, with its data set to
                    // the picked file's URI.
                    shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(documents.uriOf("standin.documents", name)))
                }
            }
            pick("ode.mid")
            rule.waitUntil(5000) { rule.onAllNodesWithText("已导入：ode").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(File(songs, "ode.mid").exists())
            // The same file again must not overwrite ode.mid.
            pick("ode.mid")
            rule.waitUntil(5000) { rule.onAllNodesWithText("已导入：ode_1").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(File(songs, "ode_1.mid").exists())
            // The library counts both imports.
            rule.onNodeWithText("2 首").assertExists()
            pick("big.mid")
            rule.waitUntil(5000) { rule.onAllNodesWithText("文件超过 5MB，无法导入").fetchSemanticsNodes().isNotEmpty() }
            // Sorted because File.list() has no fixed order; big.mid left nothing behind.
            assertEquals(listOf("ode.mid", "ode_1.mid"), songs.list()!!.sorted())
            // A file that is no MIDI is refused, and its copy does not stay in the cache.
            File(documents.dir, "notes.mid").writeText("not a song")
            // The file is written during the test; the provider reads its dir when the file is
            // picked.
            pick("notes.mid")
            rule.waitUntil(5000) { rule.onAllNodesWithText("无法导入 .mid 文件").fetchSemanticsNodes().isNotEmpty() }
            // No import_ copy may remain in the cache dir.
            assertEquals(emptyList<String>(), context.cacheDir.list()!!.filter { it.startsWith("import_") })
        }
    }
}
