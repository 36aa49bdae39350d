package file

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Where a downloaded picture is saved.
 */
object FilePathResolver {

    /**
     * A path in the app's pictures folder named after the url's last segment (query dropped), or
     * after the current time when the url names no file.
     */
    @JvmStatic
    fun resolve(context: Context, url: String): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val name = url.substringBefore('?').substringAfterLast('/').takeIf { it.isNotBlank() }
            ?: "${System.currentTimeMillis()}.jpg"
        return File(dir, name).absolutePath
    }
}
