/*
 * Tests AuthSession's register, login, session, ban and password calls against a PianoServer on
 * 127.0.0.1. setUp points ServerConfig at the freshly started server and AuthSession at a
 * SharedPreferences file. tearDown clears the session and the base URL before stopping the server,
 * so no login or URL carries over into the next test.
 */
package app.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.PianoServer

/** The account calls of app.api against the server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class AccountApiTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own empty server.
     */
    private val server = PianoServer()
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rennera_auth", 0)

    @Before
    fun setUp() {
        // start() returns the base URL the API calls use.
        ServerConfig.baseUrl = server.start()
        AuthSession.prefs = prefs
    }

    @After
    fun tearDown() {
        AuthSession.clearSession()
        ServerConfig.baseUrl = null
        server.stop()
    }

    @Test
    fun registerLogInAndReadTheSession() = runBlocking {
        assertTrue(AuthSession.register("alice", "secret1", "爱丽丝", null).success)
        // A second register with the same username fails with the server's message.
        val taken = AuthSession.register("alice", "other12", null, null)
        assertFalse(taken.success)
        assertEquals("用户名已存在", taken.error)
        assertEquals("用户名或密码错误", AuthSession.login("alice", "wrong").error)

        val login = AuthSession.login("alice", "secret1")
        assertTrue(login.success)
        // saveLogin writes the token into prefs, as the next assertion checks.
        AuthSession.saveLogin(login)
        assertEquals(login.token, prefs.getString("token", null))
        assertEquals("爱丽丝", AuthSession.nickname)
        assertTrue(AuthSession.fetchSession())
        assertEquals(1, AuthSession.level.value)
        // No ban yet gives null.
        assertNull(FetchBanStatus())

        // A duration of 0 yields the message marked 永久 (permanent).
        server.ban("alice", "刷屏", 0L)
        assertEquals("账号已被封禁（原因：刷屏，永久）", FetchBanStatus())
    }

    @Test
    fun passwordChangeNeedsTheOldPassword() = runBlocking {
        // The register result is saved as a login, so changePassword runs with bob's token.
        AuthSession.saveLogin(AuthSession.register("bob", "secret1", "Bob", null))
        assertFalse(AuthSession.changePassword("wrong1", "secret2"))
        assertTrue(AuthSession.changePassword("secret1", "secret2"))
        assertFalse(AuthSession.login("bob", "secret1").success)
        assertTrue(AuthSession.login("bob", "secret2").success)
    }
}
