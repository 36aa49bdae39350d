package fileutil

import android.content.Context
import android.net.Uri

/**
 * File paths of content uris, read from the media store.
 */
object UriPathUtil {

    /**
     * The "_data" column (the file path) of the first row [uri] gives with [selection] and
     * [selectionArgs], or null when the uri is null, gives no row, or has no such column.
     */
    @JvmStatic
    fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        if (uri == null) {
            return null
        }
        return context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex("_data")
                if (index >= 0) cursor.getString(index) else null
            } else {
                null
            }
        }
    }
}
