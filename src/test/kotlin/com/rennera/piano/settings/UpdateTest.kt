package com.rennera.piano.settings

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.api.ServerConfig
import com.rennera.piano.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.PianoServer
import java.io.File

/** Settings opened from the program's start, with the server stand-in serving the update manifests. */
abstract class UpdateTestBase {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    val server = PianoServer()
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val apk = ByteArray(300_000) { (it * 31).toByte() }

    @Before
    fun setUp() {
        ServerConfig.baseUrl = server.start()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        rule.onNodeWithText("设置").performClick()
        // What started before (the notification permission request) is not the update's.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @After
    fun tearDown() {
        ServerConfig.baseUrl = null
        server.stop()
    }

    // As long as the download's own read timeout (30 s), so that a slow machine does not end the wait before the app does.
    fun waitForText(text: String) = rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    fun nextActivity(): Intent? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            rule.waitForIdle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}

/** From the program's start: Settings › 关于 › 检查更新, the banner's 立即更新 / 稍后 and the installer hand-over. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class UpdateTest : UpdateTestBase() {

    @Test
    fun newerReleaseIsDownloadedCheckedAndHandedToTheInstaller() {
        server.release = PianoServer.Release(89, "1.13.9", "修复若干问题", apk)
        rule.onNodeWithText("检查更新").performScrollTo().performClick()
        waitForText("发现新版本 v1.13.9")
        rule.onNodeWithText("修复若干问题").assertExists()
        rule.onNodeWithText("立即更新").performClick()
        val install = nextActivity()!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.rennera.piano.fileprovider/update/update.apk", install.data.toString())
        assertArrayEquals(apk, File(app.cacheDir, "update.apk").readBytes())
        rule.waitUntil(5_000) { rule.onAllNodesWithText("立即更新").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun upToDateWrongChecksumMissingPermissionAndLater() {
        // Not newer than the installed 88.
        server.release = PianoServer.Release(88, "1.13.8", "", apk)
        rule.onNodeWithText("检查更新").performScrollTo().performClick()
        waitForText("已是最新版")
        // A file whose SHA-256 is not the manifest's fails and nothing is installed.
        server.release = PianoServer.Release(90, "1.14.0", "新功能", apk, sha256 = "0".repeat(64))
        rule.onNodeWithText("检查更新").performClick()
        waitForText("发现新版本 v1.14.0")
        rule.onNodeWithText("立即更新").performClick()
        waitForText("下载或安装失败，请重试")
        assertNull(shadowOf(app).nextStartedActivity)
        // Without the install permission the system page for unknown sources opens instead.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        rule.onNodeWithText("检查更新").performClick()
        waitForText("发现新版本 v1.14.0")
        rule.onNodeWithText("立即更新").performClick()
        val settings = nextActivity()!!
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.action)
        assertEquals("package:com.rennera.piano", settings.data.toString())
        // 稍后 dismisses the banner.
        rule.onNodeWithText("稍后").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("发现新版本 v1.14.0").fetchSemanticsNodes().isEmpty() }
    }
}
