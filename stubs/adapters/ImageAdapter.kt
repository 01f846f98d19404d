// Adapter for androidx.compose.foundation.Image(ImageBitmap, ...) (Image-5h-nEew); Java can't call the mangled names.
package adapters

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

object ImageAdapter {
    /**
     * foundation Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, filterQuality);
     * filterQuality as its Int value (0 None, 1 Low, 2 Medium, 3 High). R8 dropped some arguments at the code's call
     * sites; they pass placeholders, and the $default mask they pass leaves those at their defaults.
     */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun image(
        bitmap: ImageBitmap,
        contentDescription: String?,
        modifier: Modifier? = Modifier,
        alignment: Alignment? = Alignment.Center,
        contentScale: ContentScale? = ContentScale.Fit,
        alpha: Float = 1.0f,
        colorFilter: ColorFilter? = null,
        filterQuality: Int = 1
    ) {
        val quality = listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)
            .firstOrNull { it.value == filterQuality } ?: FilterQuality.Low
        Image(bitmap, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center,
            contentScale ?: ContentScale.Fit, alpha, colorFilter, quality)
    }
}
