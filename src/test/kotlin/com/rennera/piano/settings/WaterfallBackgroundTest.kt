/*
 * Drives the waterfall background-image flow from the home screen and checks each step in both the
 * UI and the stored state. A real PNG is written to the cache, and the picker request is answered
 * through Robolectric's activity shadow. The test then crops, re-opens the crop from the kept
 * original, sets opacity by tapping the bar, and removes the image. Every check re-reads
 * preferences through config(), so it sees the latest saved JSON.
 */
package com.rennera.piano.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import app.util.AppHelpers
import com.rennera.piano.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** From the program's start: Settings › 瀑布流 › 背景 图片: pick, crop, re-crop from the original, opacity and remove. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class WaterfallBackgroundTest {
    /**
     * Launches MainActivity before the test, so `rule.activity` gives the cache and files folders.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Parses waterfallConfig afresh on each call. With the "{}" default, a missing key makes
     * org.json's getters throw instead of returning a value.
     */
    private fun config() = JSONObject(AppHelpers.prefs.getString("waterfallConfig", "{}")!!)

    @Test
    fun backgroundImageIsPickedCroppedAndRemoved() {
        val png = File(rule.activity.cacheDir, "picked.png")
        // A decodable 640×480 image, so the crop screen has real pixels to load.
        ImageIO.write(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB).apply { setRGB(10, 10, 0xFF8800) }, "png", png)
        rule.onNodeWithText("设置").performClick()
        rule.onNodeWithText("图片").performScrollTo().performClick()
        rule.onNodeWithText("选择图片").performScrollTo().performClick()
        rule.waitForIdle()
        // The picker button must have started an ACTION_GET_CONTENT request. The reply below
        // answers it with the file's URI and RESULT_OK.
        val pick = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(rule.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        rule.waitForIdle()
        rule.onNodeWithText("裁剪背景").assertExists()
        rule.onNodeWithText("确定裁剪").performClick()
        rule.waitForIdle()
        assertEquals("背景已更新", ShadowToast.getTextOfLatestToast())
        // The saved path must point to a non-empty file. The original is kept separately in
        // filesDir for later re-cropping.
        val saved = AppHelpers.prefs.getString("waterfallBgImage", "")!!
        assertTrue(File(saved).length() > 0)
        assertTrue(File(rule.activity.filesDir, "waterfall_bg_original.jpg").exists())
        assertEquals("image", config().getString("bgMode"))

        // 重新裁剪 starts again from the kept original.
        rule.onNodeWithText("重新裁剪").performScrollTo().performClick()
        rule.onNodeWithText("裁剪背景").assertExists()
        // Cancelling only closes the crop screen. The next check confirms it is gone.
        rule.onNodeWithText("取消").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("裁剪背景").assertDoesNotExist()

        // 透明度 is a 0..100 row (label 50%): a tap a quarter along its bar sets 25%.
        val title = rule.onAllNodesWithText("透明度")[0].performScrollTo().fetchSemanticsNode().boundsInRoot
        val label = rule.nodeBeside("透明度", hasText("50%")).fetchSemanticsNode().boundsInRoot
        rule.onRoot().performTouchInput {
            // The bar is taken to run from the title's right edge to 10 dp before the value label.
            // With title.right = 200 px, label.left = 610 px and 10 dp = 20 px, the span is 390 px
            // and the tap lands at 200 + 390 × 0.255 ≈ 299.5 px.
            click(Offset(title.right + (label.left - 10.dp.toPx() - title.right) * 0.255f, label.center.y))
        }
        rule.waitForIdle()
        // The 0..100 row is stored as a fraction, so 25% is expected as 0.25, within 0.01.
        assertEquals(0.25, config().getDouble("bgImageOpacity"), 0.01)

        rule.onNodeWithText("移除").performScrollTo().performClick()
        rule.waitForIdle()
        // A null default means an absent key fails here. Removing must store an empty string,
        // reset bgMode and hide the pick button.
        assertEquals("", AppHelpers.prefs.getString("waterfallBgImage", null))
        assertEquals("solid", config().getString("bgMode"))
        assertTrue(rule.onAllNodesWithText("选择图片").fetchSemanticsNodes().isEmpty())
    }
}
