package text.mask

import java.io.File

/**
 * Orders files by name, highest first, so the newest of the version- or time-named database files
 * comes first.
 */
class FileNameComparator private constructor() : Comparator<File> {

    override fun compare(o1: File, o2: File): Int = o2.name.compareTo(o1.name)

    companion object {
        @JvmStatic
        val instance = FileNameComparator()
    }
}
