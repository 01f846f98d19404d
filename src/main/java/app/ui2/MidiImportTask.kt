/*
 * Imports a picked MIDI file by copying it to a cache file, checking it with MidiParser and
 * handing it to CardComponents.importSong under a name taken from request. On success,
 * ImportDataTask runs with the song on the main thread. On any exception, ImportStateCoroutine
 * runs there instead, and the cache file is deleted in both cases.
 */
package app.ui2

import android.content.ContentResolver
import android.content.Context
import app.midi.MidiParser
import app.ui.CardComponents
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend lambda object that runs midiImportTask with its captured arguments; the scope and the
 * completion are not used.
 */
class MidiImportTask(
    private val context: Context,
    private val resolver: ContentResolver,
    private val uri: android.net.Uri,
    private val request: Ref.ObjectRef<String>,
    private val progressState: androidx.compose.runtime.MutableState<Pair<String, Int>>,
    private val statusState: androidx.compose.runtime.MutableState<Pair<String, Int>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = midiImportTask(context, resolver, uri, request, progressState, statusState)
}

suspend fun midiImportTask(
    context: Context,
    resolver: ContentResolver,
    uri: android.net.Uri,
    request: Ref.ObjectRef<String>,
    progressState: androidx.compose.runtime.MutableState<Pair<String, Int>>,
    statusState: androidx.compose.runtime.MutableState<Pair<String, Int>>,
) {
    val temp = File(context.cacheDir, "import_${System.currentTimeMillis()}.mid")
    try {
        // If the resolver returns no stream, no file is written, so readBytes below throws and
        // control ends in the catch.
        resolver.openInputStream(uri)?.use { input ->
            FileOutputStream(temp).use { output ->
                input.copyTo(output)
            }
        }
        // A file the parser does not read as MIDI ends in the catch below.
        MidiParser.parse(temp.readBytes()) ?: throw IllegalArgumentException("not a MIDI file")
        // The two extensions are stripped in turn, so "song.mid" and "song.midi" both yield
        // "song".
        val song = CardComponents.importSong(temp, request.element.removeSuffix(".mid").removeSuffix(".midi"))
        withContext(Dispatchers.Main) { ImportDataTask(song, progressState, statusState, null).invoke(this, null) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { ImportStateCoroutine(statusState, null).invoke(this, null) }
    } finally {
        // The temp file goes whether the import succeeded or threw.
        temp.delete()
    }
}
