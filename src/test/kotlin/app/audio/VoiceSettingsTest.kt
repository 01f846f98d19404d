/*
 * Checks how VoiceSettings.applyCurve maps a 0–127 velocity for each curve type, including custom
 * points.
 */
package app.audio

import org.junit.Assert.assertEquals
import org.junit.Test

class VoiceSettingsTest {
    /**
     * Varies only the curve fields; every other setting stays fixed.
     */
    private fun curve(type: String, strength: Int = 50, fixed: Int = 100, points: List<Pair<Float, Float>> = VoiceSettings.DEFAULT.customPoints as List<Pair<Float, Float>>) =
        VoiceSettings(true, type, strength, fixed, points, false, 0, 1f, 1f, 1f, 100, false, 0)

    @Test
    fun curvesMapVelocity() {
        // DEFAULT leaves 64 as it is but raises 0 to 1.
        assertEquals(64, VoiceSettings.DEFAULT.applyCurve(64))
        assertEquals(1, VoiceSettings.DEFAULT.applyCurve(0))
        assertEquals(96, curve("heavy").applyCurve(64))
        assertEquals(32, curve("light").applyCurve(64))
        assertEquals(90, curve("fixed", fixed = 90).applyCurve(10))
        assertEquals(64, curve("unknown").applyCurve(64))
    }

    @Test
    fun customCurveInterpolatesSortedPoints() {
        // The points are given out of order; the custom curve must still give the values below.
        val points = listOf(1f to 1f, 0.5f to 0.8f, 0.2f to 0.1f)
        assertEquals(28, curve("custom", points = points).applyCurve(32))
        assertEquals(13, curve("custom", points = points).applyCurve(5))
        assertEquals(127, curve("custom", points = points).applyCurve(127))
    }
}
