/*
 * Declares the Room database "tool.db" at schema version 7 over nine cached-data and user entity
 * tables, and exposes its DAOs as abstract properties that Room implements. A private builder
 * object creates the database from the application instance. The companion wraps that builder in a
 * lazy, so getInstance builds the database on its first call and returns the same instance on
 * every later call.
 */
package cn.org.dalrifen.lib_common.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.BaseApplication
import cn.org.dalrifen.lib_common.db.cache.evidence.CacheCatalogBean
import cn.org.dalrifen.lib_common.db.cache.guide.CacheDepartmentBean
import cn.org.dalrifen.lib_common.db.cache.guide.CacheNewestBean
import cn.org.dalrifen.lib_common.db.cache.home.CacheColumnBean
import cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalBean
import cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalTypeBean
import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureBean
import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureReadeBean
import cn.org.dalrifen.lib_common.db.user.UserBean
import app.drug.dao.DrugDao
import app.evidence.dao.EvidenceHtmlDao
import app.journal.JournalHtmlDataSource
import app.scope.Migrations
import app.db.scan.ScanHistoryDao
import app.cache.store.CacheDao
import app.user2.UserDao

@Database(
    entities = [
        CacheDepartmentBean::class,
        CacheJournalTypeBean::class,
        CacheJournalBean::class,
        CacheColumnBean::class,
        CacheCatalogBean::class,
        CacheNewestBean::class,
        UserBean::class,
        CacheLiteratureBean::class,
        CacheLiteratureReadeBean::class
    ],
    version = 7
)
abstract class ToolDatabase : RoomDatabase() {
    abstract val guideDao: DrugDao
    abstract val journalDao: UserDao
    abstract val homeDao: EvidenceHtmlDao
    abstract val evidenceDao: CacheDao
    abstract val userDao: ScanHistoryDao
    abstract val literatureDao: JournalHtmlDataSource

    /**
     * Passed to lazy as the initializer, so it runs only when databaseLazy is first read.
     */
    private object DatabaseBuilder : Function0<ToolDatabase> {
        override fun invoke(): ToolDatabase {
            // Queries may run on the main thread, and the migrations cover each step from version
            // 1 to 7. A version with no migration path makes Room drop and recreate the tables
            // instead of failing.
            return Room.databaseBuilder(
                BaseApplication.getInstance(), ToolDatabase::class.java, "tool.db"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addMigrations(
                    Migrations.MIGRATION_1_2,
                    Migrations.MIGRATION_2_3,
                    Migrations.MIGRATION_3_4,
                    Migrations.MIGRATION_4_5,
                    Migrations.MIGRATION_5_6,
                    Migrations.MIGRATION_6_7
                )
                .build()
        }
    }
    companion object {
        @JvmField
        val INSTANCE: ToolDatabase? = null

        /**
         * The default lazy is synchronized, so concurrent first calls still build only one
         * database.
         */
        @JvmField
        val databaseLazy = lazy(DatabaseBuilder)

        @JvmStatic
        fun getInstance(): ToolDatabase {
            return databaseLazy.value
        }
    }
}
