/*
 * Picks and opens the database file for drug (type 1) or guide (other types) in its app-private
 * directory. It lists the ".db" files there, sorts them with FileNameComparator and gives the
 * first one to the module service. If the directory holds none, it copies the module's bundled raw
 * database into the "snap" directory and passes that copy along with the expected path. After
 * sorting, only the first two ".db" files are kept.
 */
package app.dbupdate

import android.content.Context
import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_api.guide.IGuideService
import router.ServiceRouter
import text.mask.FileNameComparator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList

class DatabaseManager {

    companion object {
        val drugInstance: Lazy<DatabaseManager> = lazy{
            DatabaseManager()
        }

        val guideInstance: Lazy<DatabaseManager> = lazy{
            DatabaseManager()
        }

        /**
         * Both types go through this one lazily created instance. The class has no fields, so the
         * type reaches openDatabase as an argument.
         */
        fun getInstance() = drugInstance.value
    }


    /**
     * Copies in 1024-byte chunks and stops when read returns 0 or -1. Both streams are closed in
     * finally, output first, and any exception goes to the caller.
     */
    private fun copyRawResource(context: Context, file: File, rawResourceId: Int) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = context.resources.openRawResource(rawResourceId)
            val buffer = ByteArray(1024)
            var bytesRead: Int
            outputStream = FileOutputStream(file)
            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
        } finally {
            outputStream?.close()
            inputStream?.close()
        }
    }

    /**
     * A fileName that contains "drug" selects the drug service's raw resource, and any other name
     * selects the guide service's. The copy replaces any file of the same name in "snap", and any
     * exception makes the method return null.
     */
    fun exportSnapshot(context: Context, fileName: String) : File? {
        val databaseFolder = context.getDir("snap", Context.MODE_PRIVATE)


        if (!databaseFolder.exists()) {
            databaseFolder.mkdirs()
        }

        val databaseFile = File(databaseFolder, fileName)
        try {
            copyRawResource(context, databaseFile, if(fileName.contains("drug")) ServiceRouter.getInstance().getService(IDrugService::class.java).getRawDB() else ServiceRouter.getInstance().getService(IGuideService::class.java).getRawDB())
        } catch (e: Exception) {
            return  null
        }

        return databaseFile
    }

    public fun openDatabase(type: Int, context: Context) {
        // Type 1 maps to "drug"/"drug.db". Every other type maps to "guide"/"guide.db".
        val param = if (type == 1) "drug" else "guide"
        val fileName = if (type == 1) "drug.db" else "guide.db"

        val databaseFolder = context.getDir(param, Context.MODE_PRIVATE)
        if (!databaseFolder.exists()) {
            databaseFolder.mkdirs()
        }
        val dbFolderPath = databaseFolder.absolutePath // 获取绝对路径

        // 获取数据库目录下的所有文件，只返回.db后缀的文件
        var dbList: MutableList<File> = ArrayList()
        val f = File(dbFolderPath)
        if (!f.exists()) {
            dbList = ArrayList()
        } else {
            val tempList: Array<File>? = f.listFiles()
            dbList = ArrayList()
            if (tempList != null) {
                for (file in tempList) {
                    // Only regular files whose names end in ".db" count, so leftover zips and
                    // subdirectories are ignored.
                    if (!file.isDirectory() && file.isFile && file.getName().endsWith(".db")) {
                        dbList.add(file)
                    }
                }
            }

            // The order set by FileNameComparator decides which file is opened, namely index 0,
            // and which files are deleted below.
            dbList.sortWith(FileNameComparator.instance)
        }

        var tempList: File
        var fileExport: File? = null
        // When no ".db" file exists, tempList is the expected path, which does not exist yet, and
        // fileExport is the snapshot copy, or null if the copy failed.
        if (dbList.isNotEmpty() && dbList.get(0).exists()) {
            tempList = dbList.get(0)
        } else {
            tempList = File(databaseFolder, fileName)
            try {
                fileExport = exportSnapshot(context, fileName)
            } catch (e: IOException) {
            }
        }

        // Deletes every file from index 2 onward. With four sorted files, indexes 2 and 3 are
        // removed and indexes 0 and 1 stay.
        if( dbList.size > 2) {
            var deleteList : List<File> = dbList.subList(2, dbList.size)
            deleteList.forEach {
                try {
                    if (it.exists() && it.isFile) {
                        it.delete()
                    }
                } catch (e: Exception) {
                }
            }
        }

        // The service gets both the chosen path and the snapshot, which is null whenever an
        // existing ".db" file was found.
        if (type == 1) {
            ServiceRouter.getInstance().getService(IDrugService::class.java).instanceDataBase(tempList.absolutePath, fileExport)
        } else {
            ServiceRouter.getInstance().getService(IGuideService::class.java).instanceDataBase(tempList.absolutePath, fileExport)
        }
    }
}
