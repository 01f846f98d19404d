package app.library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dortavo.ui.SettingsHelper
import com.rennera.piano.MainActivity
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * From the program's start: with a song playing, 进入瀑布流 draws the song's notes falling onto the
 * keyboard (C4, again and again) and a block rising over a key held on the keyboard (C3); an idle lane (F3)
 * keeps the background.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w820dp-h400dp-land")
class WaterfallTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun drawsTheSongsFallingNotesAndTheKeysPlayed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("rennera_settings", 0)
        prefs.edit().putInt("homePage", 2).commit()
        File(context.filesDir, "songs").apply { mkdirs() }.resolve("ode.mid").writeBytes(testSong(*IntArray(12) { 60 }))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            fun shot(): Bitmap {
                lateinit var bitmap: Bitmap
                scenario.onActivity {
                    val view = it.window.decorView
                    bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                }
                return bitmap
            }
            rule.onNodeWithText("打开曲库").performClick()
            rule.waitForIdle()
            // The player's ticks and the waterfall's frames run on the test clock.
            rule.mainClock.autoAdvance = false
            rule.onNodeWithText("ode").performClick()
            rule.mainClock.advanceTimeBy(100)
            // Home opens on the saved page: the 瀑布流 card.
            prefs.edit().putInt("homePage", 4).commit()
            rule.onNodeWithText("主页").performClick()
            rule.mainClock.advanceTimeBy(500)
            rule.onNodeWithText("进入瀑布流").performClick()
            rule.mainClock.advanceTimeBy(500)
            shot()
            rule.mainClock.advanceTimeByFrame()
            var image = shot()
            assertTrue("song blocks drawn: ${SettingsHelper.layoutFlags}", SettingsHelper.layoutFlags > 0)
            // 24 keys from C3: 14 white lanes over the width; the waterfall is the top 60 %.
            val lane = image.width / 14f
            val y = (image.height * 0.45f).toInt()
            val idle = image.getPixel((lane * 3.5f).toInt(), y)
            assertNotEquals("C4's falling block", idle, image.getPixel((lane * 7.5f).toInt(), y))

            // C3, left of the mini player bar.
            rule.onRoot().performTouchInput { down(Offset(lane * 0.5f, height * 0.97f)) }
            rule.mainClock.advanceTimeByFrame()
            // The block starts on the first drawn frame that sees the key held, then rises for a second.
            shot()
            repeat(60) { rule.mainClock.advanceTimeByFrame() }
            image = shot()
            assertNotEquals("C3's rising block", image.getPixel((lane * 3.5f).toInt(), y), image.getPixel((lane * 0.5f).toInt(), y))
            rule.onRoot().performTouchInput { up() }
        }
    }
}
