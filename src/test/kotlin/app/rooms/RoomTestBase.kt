package app.rooms

import com.rennera.piano.rms
import android.content.Context
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rennera.piano.MainActivity
import org.json.JSONObject
import app.api.AuthSession
import app.api.ServerConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import java.time.Duration
import standin.PianoServer
import java.util.concurrent.LinkedBlockingQueue

/** What the room tests share: the server stand-in, accounts (the app is logged in as alice), waiting and the lobby steps. */
abstract class RoomTestBase {
    @get:Rule
    val rule = createEmptyComposeRule()
    val server = PianoServer()
    lateinit var base: String
    private val written = LinkedBlockingQueue<ByteArray>()

    @After
    fun tearDown() {
        AuthSession.clearSession()
        ServerConfig.baseUrl = null
        server.stop()
    }

    /** Registers alice (stored as the app's login) and the others; gives the others' tokens. */
    fun accounts(vararg others: String): Map<String, String> {
        base = server.start()
        ServerConfig.baseUrl = base
        AuthSession.prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rennera_auth", 0)
        runBlocking {
            (others.toList() + "alice").forEach { AuthSession.register(it, "secret1", it.replaceFirstChar { c -> c.uppercase() }, null) }
        }
        val tokens = others.associateWith { AuthSession.login(it, "secret1").token!! }
        AuthSession.saveLogin(AuthSession.login("alice", "secret1"))
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written.add(data.copyOf()) }
        return tokens
    }

    fun waitFor(what: String, ms: Long = 10_000, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (!cond() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            rule.waitForIdle()
        }
        assertTrue(what, cond())
    }

    fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    fun field(placeholder: String) = rule.onNode(hasSetTextAction() and hasAnyDescendant(hasText(placeholder)), useUnmergedTree = true)

    fun <T> onServer(block: PianoServer.() -> T): T = synchronized(server) { server.block() }

    /** Home's second card, 联机大厅 → 进入大厅. */
    fun openLobby() {
        rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(1)
        waitFor("lobby card") { shows("进入大厅") }
        rule.onNodeWithText("进入大厅").performClick()
        waitFor("lobby") { shows("联机大厅") }
    }

    /** The room's 进入 in the lobby list; waits until the server has alice in that room. */
    fun joinFromList(code: String) {
        waitFor("lobby lists room $code") { shows("$code [无密码]") }
        rule.onAllNodesWithText("进入").onFirst().performClick()
        waitFor("alice in room $code") { onServer { rooms[code]?.members?.any { it.username == "alice" } == true } }
        rule.waitForIdle()
    }

    /** bob opens room 444444 (合奏); the app starts, joins it from the lobby and opens Bob's seat card for [steps]. */
    fun onBobsSeatCard(steps: (RoomPeer) -> Unit) {
        val tokens = accounts("bob")
        val bob = RoomPeer(base, tokens.getValue("bob"))
        bob.send(1, JSONObject().put("room", "444444").put("name", "Bob").put("title", "合奏"))
        ActivityScenario.launch(MainActivity::class.java).use {
            openLobby()
            joinFromList("444444")
            rule.onNodeWithText("Bob").performClick()
            steps(bob)
            bob.close()
        }
    }

    /**
     * Remote notes are played at their scheduled time by handlers on Android's clock, which Robolectric
     * moves only when told: lets that much time pass.
     */
    fun advance(ms: Long) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Root mean square of the 16-bit samples the engine writes over the next 200 ms. */
    fun level(): Double {
        Thread.sleep(50)
        written.clear()
        Thread.sleep(200)
        return rms(written.toList())
    }

}
