/*
 * Launches MainActivity with a login already stored and checks that the app opens a websocket to
 * the PianoServer as that user. The server, ServerConfig and prefs are all set up before the
 * launch, so the activity finds the token at start. tearDown clears the session and the base URL
 * and then stops the server.
 */
package app.api

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rennera.piano.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.PianoServer

/** From the program's start: a stored login connects the room socket to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class RoomConnectTest {
    /**
     * An empty compose rule, since the activity is started by ActivityScenario, not by the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = PianoServer()

    @After
    fun tearDown() {
        AuthSession.clearSession()
        ServerConfig.baseUrl = null
        server.stop()
    }

    @Test
    fun storedLoginConnectsTheRoomSocket() {
        ServerConfig.baseUrl = server.start()
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rennera_auth", 0)
        AuthSession.prefs = prefs
        // register is called inside runBlocking.
        runBlocking { assertTrue(AuthSession.register("carol", "secret1", "Carol", null).success) }
        val login = AuthSession.login("carol", "secret1")
        assertTrue(login.token != null)
        AuthSession.saveLogin(login)
        // Launched only after saveLogin, so the stored token exists when the app starts.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            val deadline = System.currentTimeMillis() + 10_000
            // Checks every 100 ms for up to 10 s, letting composition settle between checks.
            while (server.conns.none { c -> c.username == "carol" } && System.currentTimeMillis() < deadline) {
                Thread.sleep(100)
                compose.waitForIdle()
            }
            // Asserted again because the loop also ends on timeout.
            assertTrue("socket connected as carol", server.conns.any { c -> c.username == "carol" })
        }
    }
}
