package text.mask

import android.content.Context
import java.io.File

/**
 * Paths of the files the web pages use, kept under the app's cache directory.
 */
object MaskHelper {

    /** cacheDir/first/second/..., e.g. cacheDir/detail/js. */
    fun buildResourcePath(context: Context, vararg parts: String): String =
        parts.fold(context.cacheDir) { dir, part -> File(dir, part) }.path

    /**
     * Makes sure the directory at path exists (creating it when create is set) and hands it to
     * onReady; false when it isn't there.
     */
    fun prepareDir(path: String, create: Boolean, onReady: ((File) -> Unit)?): Boolean {
        val dir = File(path)
        if (!dir.isDirectory && (!create || !dir.mkdirs())) return false
        onReady?.invoke(dir)
        return true
    }
}
