/*
 * Defines the Room schema migrations that move the database from version 1 to version 7. Each
 * nested class runs raw SQL in migrate for exactly one version step. The vals at the bottom hold
 * one instance per step. Room runs the steps in order, so a database at version 3 passes through
 * 3-4, 4-5, 5-6 and 6-7.
 */
package app.scope

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    class Migration1To2 : Migration(1, 2) {
        /**
         * No SQL runs here; only the stored version number moves from 1 to 2.
         */
        override fun migrate(database: SupportSQLiteDatabase) {

        }
    }

    /**
     * 添加 guide_departmentFilter 表 departName 和 sortName 字段, 并创建 home_column 表
     */
    class Migration2To3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rows that already exist before this step get NULL in each added column.
            database.execSQL("ALTER TABLE guide_departmentFilter add COLUMN departName TEXT")
            database.execSQL("ALTER TABLE guide_departmentFilter add COLUMN sortName TEXT")
            // IF NOT EXISTS keeps this statement from failing when home_column is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS `home_column`(`column_id` TEXT NOT NULL, `value` TEXT, primary key(`column_id`))")
        }
    }

    /**
     * 添加专区目录,列表表
     */
    class Migration3To4 : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `evidence_catalog`(`catalog_id` TEXT NOT NULL, `value` TEXT, primary key(`catalog_id`))")
            // This is the table that EvidenceHtmlDao reads by uuid, upserts into and clears.
            database.execSQL("CREATE TABLE IF NOT EXISTS `evidence_detail_html`(`uuid` TEXT NOT NULL, `detail` TEXT, `status` INTEGER, `updateTime` INTEGER, `accessTime` INTEGER, `cname` TEXT, `ename` TEXT, `evidenceFieldList` TEXT, primary key(`uuid`))")

        }
    }

    /**
     * 向 guide_departmentFilter 表 添加了 languageId 和 languageName 字段
     */
    class Migration4To5 : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE guide_departmentFilter add COLUMN languageId TEXT")
            database.execSQL("ALTER TABLE guide_departmentFilter add COLUMN languageName TEXT")
        }
    }

    /**
     * 删除 tab_message_list 表
     */
    class Migration5To6 : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Without IF EXISTS, SQLite raises an error when tab_message_list is absent, and the
            // migration then fails.
            database.execSQL("drop TABLE tab_message_list")
        }
    }

    /**
     * 添加文献列表、阅读记录表, 并向 tab_user 表添加 privateMessageStatus 字段
     */
    class Migration6To7 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `literature_list`(`literature_id` TEXT NOT NULL, `value` TEXT, primary key(`literature_id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `literature_read`(`id` INTEGER NOT NULL,`userId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, primary key(`id`))")
            // Existing tab_user rows read NULL for privateMessageStatus until a value is written.
            database.execSQL("ALTER TABLE tab_user ADD COLUMN privateMessageStatus INTEGER")
        }
    }

    /**
     * The steps run from 1-2 through 6-7 with no gap, so a database at any version from 1 to 6 can
     * reach 7.
     */
    val MIGRATION_1_2 = Migration1To2()
    val MIGRATION_2_3 = Migration2To3()
    val MIGRATION_3_4 = Migration3To4()
    val MIGRATION_4_5 = Migration4To5()
    val MIGRATION_5_6 = Migration5To6()
    val MIGRATION_6_7 = Migration6To7()
}
