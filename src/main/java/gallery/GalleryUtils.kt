package gallery

import android.content.Context
import android.provider.MediaStore
import app.util2.ToolLog
import java.io.File

/**
 * Puts saved images into the system gallery.
 */
object GalleryUtils {

    /**
     * Adds the image file at [path] to the gallery under its file name.
     * @return the gallery entry's content uri, or null if the file could not be added
     */
    @JvmStatic
    fun insertToGallery(context: Context, path: String): String? {
        val file = File(path)
        return try {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, file.name, null)
        } catch (e: Exception) {
            ToolLog.logThrowable(e)
            null
        }
    }
}
