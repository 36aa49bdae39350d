/*
 * Room database for guide data, kept as one shared instance in the companion. getDatabase builds
 * it lazily under a lock, optionally from a prepackaged file that a callback deletes when Room
 * reports creation. GuideServiceImpl.resetDataBase closes the instance and clears the field so
 * that the next call builds a new one.
 */
package cn.org.dalrifen.module_guide.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.base.BaseApplication
import app.dbupdate.DatabaseManager
import guide.data.GuideDataSource
import java.io.File

abstract class GuideDataBase : RoomDatabase() {

    abstract fun getGuideDao(): GuideDataSource

    companion object {

        /**
         * Public and volatile so other classes can read and clear it; while it is null, the next
         * getDatabase call builds a fresh instance.
         */
        @Volatile
        var database: GuideDataBase? = null

        /**
         * Runs once, when the companion is first touched, so DatabaseManager.openDatabase happens
         * before any instance is built.
         */
        init {
            DatabaseManager.getInstance().openDatabase(2, BaseApplication.getInstance())
        }

        /**
         * The lock makes concurrent first calls share one build. Once an instance is cached, the
         * context, roomPath and file arguments are ignored.
         */
        fun getDatabase(context: Context, roomPath: String, file: File?): GuideDataBase {
            synchronized(this) {
                if (database == null) {
                    val builder: RoomDatabase.Builder<GuideDataBase> = if (file == null) {
                        Room.databaseBuilder(context.applicationContext, GuideDataBase::class.java, roomPath)
                            .allowMainThreadQueries()//允许在主线程插入数据，但是非常耗时，不建议使用
                    } else {
                        Room.databaseBuilder(context.applicationContext, GuideDataBase::class.java, roomPath)
                            .createFromFile(file)
                            .addCallback(DeleteFileMigration(file))
                            .allowMainThreadQueries()//允许在主线程插入数据，但是非常耗时，不建议使用
                    }
                    database = builder.build()
                }
                return database!!
            }
        }


        /**
         * In onCreate it deletes the source file if it is still a regular file; any exception from
         * the check or the delete is swallowed.
         */
        private class DeleteFileMigration(private val file: File) : RoomDatabase.Callback() {

            override fun onCreate(db: SupportSQLiteDatabase) {
                try {
                    if (file.exists() && file.isFile) {
                        file.delete()
                    }
                } catch (e: Exception) {

                }
            }

        }
    }
}
