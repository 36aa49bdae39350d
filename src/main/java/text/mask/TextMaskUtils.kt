package text.mask

import java.io.File

/**
 * File clean-up for the offline database packs.
 */
class TextMaskUtils private constructor() {

    /**
     * Deletes the SQLite database called name in dirPath: name.db and its side files
     * (name.db-journal, name.db-wal, name.db-shm). Other files stay. With recursive set,
     * subdirectories are cleaned the same way.
     */
    fun clear(dirPath: String, recursive: Boolean, name: String) {
        val files = File(dirPath).listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                if (recursive) clear(file.absolutePath, true, name)
            } else if (file.name == "$name.db" || file.name.startsWith("$name.db-")) {
                file.delete()
            }
        }
    }

    companion object {
        private val shared: TextMaskUtils by lazy { TextMaskUtils() }

        @JvmStatic
        fun getInstance() = shared
    }
}
