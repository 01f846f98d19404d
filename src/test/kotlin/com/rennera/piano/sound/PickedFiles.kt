package com.rennera.piano.sound

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The documents a file picker hands back in the sound tests: content://picked/<name> names the
 * file of that name in [dir] with its display name and size, as a document provider does (the
 * tests hand its bytes to the resolver).
 */
class PickedFiles : ContentProvider() {
    companion object {
        lateinit var dir: File
        fun uri(name: String): Uri = Uri.parse("content://picked/$name")
    }

    private fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cols = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return MatrixCursor(cols).apply {
            addRow(cols.map { if (it == OpenableColumns.SIZE) file(uri).length() else file(uri).name })
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
