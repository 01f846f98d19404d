package app.account

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.api.AuthSession
import app.api.ServerConfig
import app.util.AppHelpers
import com.rennera.piano.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.PianoServer

/** Friends, user search and direct messages from the program's start, with other users on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class FriendsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = PianoServer()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        AuthSession.clearSession()
        ServerConfig.baseUrl = null
        server.stop()
    }

    /** hana is logged in (stored login) with the given friends; the app starts and opens 好友 from the home pager. */
    private fun startAsHana(vararg friends: Peer, run: (AccountUi, ActivityScenario<MainActivity>) -> Unit) {
        AuthSession.prefs = app.getSharedPreferences("rennera_auth", 0)
        val hana = Peer(server, "hana", "花")
        friends.forEach { f ->
            server.accounts.getValue("hana").friends.add(f.username)
            server.accounts.getValue(f.username).friends.add("hana")
        }
        AuthSession.saveLogin(AuthSession.login("hana", "secret1"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val ui = AccountUi(rule, scenario)
            ui.waitUntil("socket connected as hana") { server.conns.any { it.username == "hana" } }
            repeat(3) { rule.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeLeft() }; rule.waitForIdle() }
            ui.click("打开好友")
            run(ui, scenario)
        }
        hana.hashCode()
    }

    @Test
    fun incomingRequestsAreAcceptedOrRejectedAndFriendsShowOnlineAndLevel() {
        ServerConfig.baseUrl = server.start()
        val jack = Peer(server, "jack", "杰克")
        val kim = Peer(server, "kim", "阿金")
        server.accounts.getValue("jack").level = 4
        startAsHana { ui, _ ->
            jack.connect().send(20, JSONObject().put("username", "hana"))
            kim.connect().send(20, JSONObject().put("username", "hana"))
            ui.waitForText("好友申请")
            ui.waitForText("阿金")
            ui.click("同意")
            ui.waitForText("好友（1）")
            ui.click("拒绝")
            ui.waitUntil("kim's request answered") { server.accounts.getValue("hana").requests.isEmpty() }
            assertEquals(setOf("jack"), server.accounts.getValue("hana").friends)
            assertEquals(setOf("hana"), server.accounts.getValue("jack").friends)
            assertTrue(server.accounts.getValue("kim").friends.isEmpty())
            ui.waitForText("Lv.4")
            ui.waitForText("● 在线")
            jack.close()
            ui.waitUntil("jack disconnected") { server.conns.none { it.username == "jack" } }
            ui.waitUntil("jack shown offline") { rule.onAllNodesWithText("● 在线", substring = true).fetchSemanticsNodes().isEmpty() }
        }
    }
}
