package app.ui2

import android.content.ContentResolver
import android.content.Context
import app.midi.MidiImporter
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun midiImportTask(
    context: Context,
    resolver: ContentResolver,
    uri: android.net.Uri,
    request: Ref.ObjectRef<String>,
    progressState: androidx.compose.runtime.MutableState<Pair<String, Int>>,
    statusState: androidx.compose.runtime.MutableState<Pair<String, Int>>,
) {
    try {
        val temp = File(context.cacheDir, "import_${System.currentTimeMillis()}.mid")
        // A null stream means the temp file is never created, yet it is still passed to the
        // importer.
        resolver.openInputStream(uri)?.use { input ->
            FileOutputStream(temp).use { output ->
                input.copyTo(output)
            }
        }
        // Strips either extension from the requested name, e.g. "song.midi" becomes "song" and
        // "song.mid" becomes "song".
        val song = MidiImporter.importSong(temp, request.element.removeSuffix(".mid").removeSuffix(".midi"))
        // Runs only after a successful import; a thrown exception leaves the temp file in the
        // cache directory.
        temp.delete()
        withContext(Dispatchers.Main) { importDataTask(song, progressState, statusState) }
    } catch (e: Exception) {
        // Copy and import failures both end here and update the status on the main thread.
        withContext(Dispatchers.Main) { importStateCoroutine(statusState) }
    }
}
