/*
 * Provides one shared Room database that holds DrugCategoryListBean rows and is read through the
 * DrugDataSource returned by getDao. getDatabase builds it on the first call, either empty at
 * roomPath or seeded from a supplied file. Every later call returns that same object and ignores
 * its arguments. When the database is seeded from a file, FileDeletingCallback deletes that file
 * after Room opens the database.
 */
package cn.org.dalrifen.module_drug.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.base.BaseApplication
import app.dbupdate.DatabaseManager
import app.drug.dao.DrugDataSource
import cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean
import java.io.File

@Database(entities = [DrugCategoryListBean::class], version = 1, exportSchema = false)

abstract class DrugCategoryDataBase : RoomDatabase() {
    abstract fun getDao(): DrugDataSource

    companion object {
        @Volatile
        var instance: DrugCategoryDataBase? = null

        /**
         * Runs once, when the companion is first used, so DatabaseManager.openDatabase is called
         * before the first getDatabase builds anything.
         */
        init {
            DatabaseManager.getInstance().openDatabase(
                1,
                BaseApplication.getInstance()
            )
        }

        @Synchronized
        fun getDatabase(
            context: Context, roomPath: String, dbFile: File?
        ): DrugCategoryDataBase {
            if (instance == null) {
                if (null == dbFile) {
                    instance = Room.databaseBuilder(
                        context.applicationContext, DrugCategoryDataBase::class.java, roomPath
                    ).allowMainThreadQueries().build()
                } else {
                    // The database is created from the given file, which is removed once opened
                    instance = Room.databaseBuilder(
                        context.applicationContext, DrugCategoryDataBase::class.java, roomPath
                    ).createFromFile(dbFile).addCallback(FileDeletingCallback(dbFile)).allowMainThreadQueries()
                        .build()
                }
            }
            return instance!!
        }


        class FileDeletingCallback(private val file: File) : RoomDatabase.Callback() {
            /**
             * Room calls this each time the database opens. Any exception from the delete is
             * swallowed, so the open still succeeds.
             */
            override fun onOpen(db: SupportSQLiteDatabase) {
                try {
                    if (file.exists() && file.isFile) {
                        file.delete() // 删除数据库文件
                    }
                } catch (e: Exception) {
                    // 可记录日志或其他错误处理
                }
            }
        }

    }
}
