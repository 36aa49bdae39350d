package text.mask

import java.io.File

/**
 * Removes cached files from disk.
 */
object FileCleaner {

    /**
     * Deletes everything under [path]; with [deleteSelf] the file or folder at [path] goes too.
     * A missing path is left alone.
     */
    @JvmStatic
    fun deleteFile(path: String, deleteSelf: Boolean) {
        val file = File(path)
        if (deleteSelf) {
            file.deleteRecursively()
        } else {
            file.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
