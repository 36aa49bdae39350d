package util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Local copies of content the system hands over as a uri.
 */
object UriFileUtils {

    /**
     * Copies the content behind [uri] into the app's cache folder and returns that file, or null
     * when the content cannot be read.
     */
    @JvmStatic
    fun getFileFromUri(context: Context, resolver: ContentResolver, uri: Uri): File? {
        return try {
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
                ?: System.currentTimeMillis().toString()
            val file = File(context.cacheDir, name)
            val input = resolver.openInputStream(uri) ?: return null
            input.use { source ->
                FileOutputStream(file).use { target -> source.copyTo(target) }
            }
            file
        } catch (e: Exception) {
            null
        }
    }
}
