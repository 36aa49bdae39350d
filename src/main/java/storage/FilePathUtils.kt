package storage

import android.content.Context
import android.os.Environment
import app.util.CommonUtils
import java.io.File

/**
 * Where downloaded or decoded files are kept.
 */
object FilePathUtils {

    /**
     * The file a picture is saved to: the app's picture folder (internal files when no external
     * storage is mounted), named by the md5 of [source] with the picture's extension. [source] is
     * the picture's URL or a data URL ("data:image/png;base64,..."); the same source always gives
     * the same file. The extension is taken from the data URL's type or the URL's last path
     * segment, and is "jpg" when neither names one.
     */
    @JvmStatic
    fun getImageSavePath(context: Context, source: String): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val extension = if (source.startsWith("data:image/")) {
            source.removePrefix("data:image/").substringBefore(';').substringBefore(',')
        } else {
            source.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        }.lowercase().takeIf { it.isNotEmpty() && it.length <= 5 && it.all(Char::isLetterOrDigit) } ?: "jpg"
        return File(dir, CommonUtils.md5(source) + "." + extension).absolutePath
    }
}
