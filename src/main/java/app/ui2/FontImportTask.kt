/*
 * Copies a picked font into a cache file in 1 MiB chunks and reports percent progress against the
 * byte total held in settings. It then imports the file through AppIcons.importDortaVo and passes
 * the descriptor to SoundLoadContinuation on the main thread. If any exception is thrown, the temp
 * file is deleted and DortaVoLoadContinuation runs on the main thread instead.
 */
package app.ui2

import android.content.ContentResolver
import android.content.Context
import app.dortavo.ui.AppIcons
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fontImportTask(
    context: Context,
    resolver: ContentResolver,
    uri: android.net.Uri,
    title: String,
    settings: Ref.LongRef,
    progressState: androidx.compose.runtime.MutableState<Pair<String, Int>>,
    errorState: androidx.compose.runtime.MutableState<Pair<String, Int>>,
    doneState: androidx.compose.runtime.MutableState<Pair<String, Int>>,
) {
    val temp = File(context.cacheDir, "font_${System.currentTimeMillis()}.sf2")
    try {
        resolver.openInputStream(uri)?.use { input ->
            FileOutputStream(temp).use { output ->
                val buffer = ByteArray(1024 * 1024)
                var copied = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    copied += read
                    val total = settings.element
                    // A total of zero or less skips progress updates, which also keeps the
                    // division below from dividing by zero.
                    if (total > 0) {
                        // Progress is capped at 99 so that 100 appears only once the copy has
                        // finished; for example, 500,000 of 1,000,000 bytes gives 50.
                        val progress = (copied * 100 / total).toInt().coerceIn(0, 99)
                        progressState.value = title to progress
                    }
                }
            }
        }
        progressState.value = title to 100
        val descriptor = AppIcons.importDortaVo(temp, title)
        temp.delete()
        withContext(Dispatchers.Main) { SoundLoadContinuation(descriptor, progressState, errorState, doneState, null).invoke(this, null) }
    } catch (e: Exception) {
        temp.delete()
        withContext(Dispatchers.Main) { DortaVoLoadContinuation(progressState, doneState, null).invoke(this, null) }
    }
}
