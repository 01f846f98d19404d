package haptics

import android.os.VibrationEffect

/** The short tick played when a pressed target starts to follow the drag. */
object VibrationPatterns {
    fun pattern(): VibrationEffect = VibrationEffect.createOneShot(8L, VibrationEffect.DEFAULT_AMPLITUDE)
}
