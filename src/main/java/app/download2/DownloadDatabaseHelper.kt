/*
 * Opens the SQLite database that holds download records and creates its one table on first open.
 * The schema version is fixed at 1, and DownloadStore reads and writes this table.
 */
package app.download2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * @desc 下载数据库持久化存储
 */
class DownloadDatabaseHelper(
    context: Context
) : SQLiteOpenHelper(context, "tyfDownloadTable", null, 1) {

    override fun onCreate(db: SQLiteDatabase?) {
        // IF NOT EXISTS makes a repeated create harmless, and id is auto-assigned, so inserts can
        // leave it out.
        val downloadTable =
            "CREATE TABLE IF NOT EXISTS tyfDownloadTable( id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, path TEXT, cache_path TEXT, total INTEGER, progress INTEGER, state INTEGER, md5 text)"
        db?.execSQL(downloadTable)
    }

    override fun onUpgrade(db: SQLiteDatabase?, p1: Int, p2: Int) {
    }
}
