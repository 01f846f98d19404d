/*
 * Runs the whole app once under Robolectric against a local PianoServer and records what it shows.
 * The server's address from start() goes into ServerConfig.baseUrl before MainActivity is
 * launched, so the activity uses that server from its first request. After the compose rule
 * reports idle, the full unmerged semantics tree is printed, and the window's decor view is drawn
 * into an ARGB bitmap that is saved as a PNG.
 */
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import app.api.ServerConfig
import com.rennera.piano.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.PianoServer
import java.io.File

/**
 * The start command (README): starts the server stand-in, launches MainActivity under Robolectric,
 * lets it settle, prints what the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w820dp-h400dp-land-xhdpi")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = PianoServer()
        // Assigned before the launch below, so the activity that starts sees this server's
        // address.
        ServerConfig.baseUrl = server.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            println(compose.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // NATIVE graphics mode makes Robolectric really draw the view into this bitmap,
                // whose size is the decor view's pixel size under the @Config qualifiers.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target").mkdirs()
                // PNG is lossless, so the quality argument of 100 has no effect here.
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: target/start.png")
            }
        }
        server.stop()
    }
}
