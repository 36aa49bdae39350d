/*
 * Keeps one row per download in the table created by DownloadDatabaseHelper, and looks it up by
 * the pair of url and path. A task is inserted with state 0. It is later found by url and path to
 * rebuild a DownloadBean, and after that it is changed through its row id. The companion holds one
 * shared instance, which stays null until init is called.
 */
package app.download2

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.download.bean.DownloadBean

/**
 * @desc 下载之数据库存储
 */
class DownloadStore(c: Context) {
    val helper: DownloadDatabaseHelper = DownloadDatabaseHelper(c)

    /**
     * Only state, url and path are written here, so total, progress and md5 stay NULL until later
     * updates. Calling this twice with the same pair adds a second row.
     */
    fun insertTask(url: String, path: String) {
        // 纳入数据库管理
        ContentValues().apply {
            this.put("state", 0)
            this.put("url", url)
            this.put("path", path)
        }.run {
            helper.writableDatabase.insert("tyfDownloadTable", null, this)
        }
    }


    fun findTask(
        url: String,
        path: String
    ): DownloadBean? {

        val tmp: Cursor = helper.readableDatabase.query(
            "tyfDownloadTable",
            null,
            "url=? AND path=?",
            arrayOf(url, path),
            null,
            null,
            null
        )

        var task: DownloadBean? = null

        // Only the first matching row is read, and with no match the method returns null.
        if (tmp.moveToFirst()) {
            task = DownloadBean().apply {
                this.id = tmp.getLong(tmp.getColumnIndex("id"))
                this.url = url
                this.path = path
                this.totalSize = tmp.getLong(tmp.getColumnIndex("total"))
                this.progress = tmp.getLong(tmp.getColumnIndex("progress"))
                this.md5 = tmp.getString(tmp.getColumnIndex("md5"))
                this.state = tmp.getInt(tmp.getColumnIndex("state"))
            }
        }

        tmp.close()

        // string form of the found row, not used further
        task?.toString()

        return task
    }

    /**
     * Rows are matched by their auto-increment id, so values may hold any subset of columns.
     */
    fun updateRow(id: Long, values: ContentValues) {
        helper.writableDatabase.update("tyfDownloadTable", values, "id=?", arrayOf("$id"))
    }

    fun updateState(id: Long, newState: Int) {
        // 更新数据库之状态
        ContentValues().apply {
            put("state", newState)
        }.run {
            updateRow(id, this)
        }
    }

    companion object {
        var instance: DownloadStore? = null

        /**
         * Only the first call creates the store, and later calls keep the store built from the
         * first Context.
         */
        fun init(c: Context) {
            if (instance == null) {
                instance = DownloadStore(c)
            }
        }
    }
}
