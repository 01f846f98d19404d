/*
 * Drives account flows through MainActivity's screens and checks two sides of each: what the
 * screen shows and what the PianoServer recorded (accounts, tokens, connections, stored DMs). Each
 * test starts the server and points ServerConfig.baseUrl at it. Two tests log in through the UI.
 * The others call storedLogin first, which registers and logs in over AuthSession and saves the
 * login in the rennera_auth prefs before the launch. tearDown clears the session and the base URL
 * and stops the server, so one test's login or server does not reach the next.
 */
package app.account

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.AuthSession
import app.api.ServerConfig
import app.util.AppHelpers
import androidx.compose.ui.test.onAllNodesWithText
import com.rennera.piano.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.PianoServer

/** Accounts from the program's start against the server stand-in: register, log in and out, profile, notices, bans. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class AccountTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = PianoServer()
    /**
     * The same prefs file storedLogin gives AuthSession; the tests read token from it to see
     * whether a login is saved.
     */
    private val auth = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rennera_auth", 0)

    @After
    fun tearDown() {
        // Without this, a login saved by one test would still be there when the next test's
        // activity starts.
        AuthSession.clearSession()
        ServerConfig.baseUrl = null
        server.stop()
    }

    @Test
    fun registerLogOutAndLogInWithOneRefusedMistakeEach() {
        ServerConfig.baseUrl = server.start()
        // Granted up front, so the later empty-notifications check shows that nothing was posted,
        // not that posting was refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val ui = AccountUi(rule, scenario)
            ui.click("登录 / 注册")
            ui.click("注册")
            // On the register form, field 0 takes the user name, 1 the password and 2 the
            // nickname; the password "123" is refused below with 密码至少 6 位.
            ui.type(0, "dave"); ui.type(1, "123"); ui.type(2, "Dave")
            ui.click("+")
            ui.answerImagePicker()
            // last = true picks the form's submit button rather than the 注册 tab clicked above.
            ui.click("注册", last = true)
            ui.waitForText("密码至少 6 位")
            ui.type(1, "secret1")
            ui.click("注册", last = true)
            ui.waitForText("我的主页")
            // The picked PNG reaches the server as a JPEG data URL.
            assertTrue(server.accounts.getValue("dave").avatar.startsWith("data:image/jpeg;base64,"))
            assertEquals("Dave", server.accounts.getValue("dave").nickname)
            ui.waitUntil("socket connected as dave") { server.conns.any { it.username == "dave" } }
            ui.waitForText("在线")

            ui.click("我的主页")
            ui.click("退出登录")
            ui.waitForText("登录 / 注册")
            assertNull(auth.getString("token", null))
            // The server ends the login's socket: 已断开, and a DM to dave no longer reaches this phone.
            ui.waitForText("已断开")
            ui.waitUntil("dave's socket closed") { server.conns.none { it.username == "dave" } }
            // Another user's DM to dave after the logout: the server stores it, but this phone
            // must not show a notification for it.
            Peer(server, "ivy", "艾薇").connect().send(21, JSONObject().put("to", "dave").put("text", "在吗"))
            ui.waitUntil("ivy's DM stored") { synchronized(server) { server.dms["dave|ivy"] != null } }
            // Leaves time for any late notification to be posted before the empty check.
            Thread.sleep(1000)
            rule.waitForIdle()
            assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
            // Only ivy's connection remains, so the logout did not open a socket for dave again.
            assertTrue("no socket opened again", server.conns.all { it.username == "ivy" })

            ui.click("登录 / 注册")
            ui.type(0, "dave"); ui.type(1, "wrong12")
            ui.click("登录", last = true)
            ui.waitForText("用户名或密码错误")
            ui.type(1, "secret1")
            ui.click("登录", last = true)
            ui.waitForText("我的主页")
            // The newly saved token is one the server maps to dave.
            assertTrue(server.tokens[auth.getString("token", null)] == "dave")
            ui.waitUntil("socket connected again") { server.conns.any { it.username == "dave" } }
        }
    }

    /** Logs in as [name] (registered on the stand-in) the way a stored login looks at start. */
    private fun storedLogin(name: String, password: String = "secret1") {
        ServerConfig.baseUrl = server.start()
        AuthSession.prefs = auth
        // register is a suspend call, so runBlocking runs it to the end before anything else
        // happens; the nickname is the name in upper case.
        kotlinx.coroutines.runBlocking { AuthSession.register(name, password, name.uppercase(), null) }
        AuthSession.saveLogin(AuthSession.login(name, password))
    }

    @Test
    fun profileShowsProgressAndChangesNicknamePasswordAndAvatar() {
        ServerConfig.baseUrl = server.start()
        // These values are what the profile lines below show; 3900 seconds is 3600 + 300, that is
        // 1 hour 5 minutes.
        server.accounts["erin"] = PianoServer.Account("erin", "secret1", "ERIN", "").apply { level = 3; xp = 75; onlineSeconds = 3900 }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val ui = AccountUi(rule, scenario)
            ui.click("登录 / 注册")
            ui.type(0, "erin"); ui.type(1, "secret1")
            ui.click("登录", last = true)
            // No avatar yet: the login asks for one, and 去上传 opens the profile.
            ui.waitForText("建议上传头像，让好友更容易认出你")
            ui.click("去上传")
            ui.waitForText("Lv.3")
            ui.waitForText("经验 75")
            ui.waitForText("累计在线 1 小时 5 分")
            // On the profile, field 0 is the nickname and fields 1 and 2 are the old and new
            // password.
            ui.type(0, "艾琳")
            ui.click("保存")
            ui.waitForText("昵称已更新")
            assertEquals("艾琳", server.accounts.getValue("erin").nickname)

            ui.type(1, "wrong12"); ui.type(2, "secret2")
            ui.click("修改")
            ui.waitForText("密码修改失败")
            ui.type(1, "secret1"); ui.type(2, "secret2")
            ui.click("修改")
            ui.waitForText("密码已修改")
            assertEquals("secret2", server.accounts.getValue("erin").password)

            // 艾, the first character of the new nickname, is the avatar shown without a picture;
            // tapping it opens the image picker.
            ui.click("艾")
            ui.answerImagePicker()
            ui.waitForText("头像已更新")
            assertTrue(server.accounts.getValue("erin").avatar.startsWith("data:image/jpeg;base64,"))
        }
    }

    @Test
    fun noticeIsAcknowledgedAndTheLiveBannerShows() {
        storedLogin("fay")
        server.setNotice("今晚十点停服维护", true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val ui = AccountUi(rule, scenario)
            ui.waitForText("今晚十点停服维护")
            ui.click("知道了")
            ui.waitUntil("notice closed") { rule.onAllNodesWithText("今晚十点停服维护").fetchSemanticsNodes().isEmpty() }
            // The acknowledgement is saved in AppHelpers.prefs under noticeAck as the decimal
            // String.hashCode of the notice text.
            assertEquals("今晚十点停服维护".hashCode().toString(), AppHelpers.prefs.getString("noticeAck", null))

            ui.waitUntil("socket connected as fay") { server.conns.any { it.username == "fay" } }
            server.broadcastBanner("服务器五分钟后重启")
            ui.waitForText("服务器五分钟后重启")
            // Broadcasting null takes the banner down again.
            server.broadcastBanner(null)
            ui.waitUntil("banner taken down") { rule.onAllNodesWithText("服务器五分钟后重启").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun aBannedAccountIsLoggedOutWithTheReason() {
        storedLogin("gus")
        // With 0L, the reason text below reads 永久.
        server.ban("gus", "刷屏", 0L)
        // The clock moves one frame at a time, so the 3-second toast is still up when it is looked for.
        rule.mainClock.autoAdvance = false
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val ui = AccountUi(rule, scenario)
            ui.waitUntil("ban text shown") {
                // Each check moves the paused clock one frame, so the loop and not the clock
                // decides how much time passes between checks.
                rule.mainClock.advanceTimeByFrame()
                rule.onAllNodesWithText("账号已被封禁（原因：刷屏，永久）", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
            // Time runs on its own again, so the logout that follows the ban can finish.
            rule.mainClock.autoAdvance = true
            ui.waitForText("登录 / 注册")
            assertNull(auth.getString("token", null))
        }
    }
}
