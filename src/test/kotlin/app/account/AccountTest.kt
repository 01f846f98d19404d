package app.account

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.AuthSession
import app.api.ServerConfig
import com.rennera.piano.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
    private val auth = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rennera_auth", 0)

    @After
    fun tearDown() {
        AuthSession.clearSession()
        ServerConfig.baseUrl = null
        server.stop()
    }

    @Test
    fun registerLogOutAndLogInWithOneRefusedMistakeEach() {
        ServerConfig.baseUrl = server.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val ui = AccountUi(rule, scenario)
            ui.click("登录 / 注册")
            ui.click("注册")
            ui.type(0, "dave"); ui.type(1, "123"); ui.type(2, "Dave")
            ui.click("+")
            ui.answerImagePicker()
            ui.click("注册", last = true)
            ui.waitForText("密码至少 6 位")
            ui.type(1, "secret1")
            ui.click("注册", last = true)
            ui.waitForText("我的主页")
            assertTrue(server.accounts.getValue("dave").avatar.startsWith("data:image/jpeg;base64,"))
            assertEquals("Dave", server.accounts.getValue("dave").nickname)
            ui.waitUntil("socket connected as dave") { server.conns.any { it.username == "dave" } }

            ui.click("我的主页")
            ui.click("退出登录")
            ui.waitForText("登录 / 注册")
            assertNull(auth.getString("token", null))

            ui.click("登录 / 注册")
            ui.type(0, "dave"); ui.type(1, "wrong12")
            ui.click("登录", last = true)
            ui.waitForText("用户名或密码错误")
            ui.type(1, "secret1")
            ui.click("登录", last = true)
            ui.waitForText("我的主页")
            assertTrue(server.tokens[auth.getString("token", null)] == "dave")
        }
    }
}
