// Stand-in for the device's storage providers, which Robolectric doesn't have: the document picker's
// provider (a picked file's _display_name, _size and bytes) and MediaStore's Downloads (insert a file by
// DISPLAY_NAME, then write it). It serves the files of one directory by the uri's last path segment. A test
// or the start command registers it under an authority with Robolectric.setupContentProvider. The bytes go
// through Robolectric's content resolver streams, since its ParcelFileDescriptor can't close on JDK 17.
package standin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Shadows
import java.io.File

class DocumentStore : ContentProvider() {
    /** The directory whose files the provider serves. */
    val dir: File get() = File(context!!.cacheDir, "documents").apply { mkdirs() }

    /** The uri of [name] under this provider's [authority]; reads and writes of it reach the file. */
    fun uriOf(authority: String, name: String): Uri = serve(Uri.parse("content://$authority/document/$name"))

    private fun serve(uri: Uri): Uri {
        val file = File(dir, uri.lastPathSegment!!)
        val resolver = Shadows.shadowOf(context!!.contentResolver)
        resolver.registerInputStreamSupplier(uri) { file.inputStream() }
        resolver.registerOutputStreamSupplier(uri) { file.outputStream() }
        return uri
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val file = File(dir, uri.lastPathSegment!!)
        val columns = projection ?: arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
        return MatrixCursor(columns).apply { addRow(columns.map { if (it == MediaStore.MediaColumns.SIZE) file.length() else file.name }) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val name = values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        File(dir, name).createNewFile()
        return serve(uri.buildUpon().appendPath(name).build())
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (File(dir, uri.lastPathSegment!!).delete()) 1 else 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
