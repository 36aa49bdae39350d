/*
 * Stores number strings with timestamps in one SQLite table through a single shared helper
 * instance. Insert, update, delete and clear each run one statement inside a transaction and
 * report failure through their return value instead of throwing. Inserts return the new row id,
 * which updateTime then takes to refresh that row's time. Every data method is synchronized on the
 * instance, so calls from different threads run one at a time.
 */
package com.geetest.onepassv2.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.geetest.onelogin.config.DbConfig;
import com.geetest.onelogin.db.BaseDbHelper;
import com.geetest.onepassv2.bean.NumberBean;

import java.util.ArrayList;
import java.util.List;

public class NumberStore extends BaseDbHelper {

    /**
     * Volatile lets the double-checked locking below publish a fully built instance to other
     * threads.
     */
    private static volatile NumberStore instance;

    private static final String tableName = DbConfig.numberTableName();


    private NumberStore(Context context) {
        super(context);
    }

    /**
     * Only the first caller's context builds the instance; later arguments are ignored.
     */
    public static NumberStore getInstance(Context context) {
        if (instance == null) {
            synchronized (NumberStore.class) {
                if (instance == null) {
                    instance = new NumberStore(context);
                }
            }
        }

        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase sqLiteDatabase) {
        // Column order ID, NUMBER, TIME matches the indexes 0, 1 and 2 that getAll reads.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE IF NOT EXISTS ");
        stringBuilder.append(tableName);
        stringBuilder.append("(");
        stringBuilder.append("ID     INTEGER PRIMARY KEY AUTOINCREMENT,");
        stringBuilder.append("NUMBER VARCHAR(256),");
        stringBuilder.append("TIME   INTEGER");
        stringBuilder.append(")");
        sqLiteDatabase.execSQL(stringBuilder.toString());
    }


    /**
     * 仅用于升级，当前暂无需要。
     */
    @Override
    public void upgradeTable(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    /**
     * number 记录一条记录
     */
    public synchronized long insert(String number, long time) {

        SQLiteDatabase sqLiteDatabase = getDatabase();
        // If execSQL throws, the transaction is never marked successful, so endTransaction rolls
        // the insert back and the method returns -1.
        boolean success = true;
        sqLiteDatabase.beginTransaction();
        try {
            sqLiteDatabase.execSQL("INSERT INTO " + tableName + "(NUMBER, TIME) " + "VALUES(?,?)", new Object[]{
                    number, time
            });
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            success = false;
        }
        sqLiteDatabase.endTransaction();
        long id = -1;
        if (success) {
            Cursor cursor = null;
            try {
                // Runs on the same database object after the commit and yields the AUTOINCREMENT
                // ID just assigned; any failure here also leaves -1.
                cursor = sqLiteDatabase.rawQuery("SELECT last_insert_rowid()", null);
                cursor.moveToFirst();
                id = cursor.getLong(0);
            } catch (Exception ignore) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        closeDatabase();
        return id;
    }

    /**
     * 更新时间
     */
    public synchronized boolean updateTime(long id, long time) {
        SQLiteDatabase sqLiteDatabase = getDatabase();
        boolean success = false;
        sqLiteDatabase.beginTransaction();
        try {
            // An id that matches no row raises no error, so this still returns true.
            sqLiteDatabase.execSQL("UPDATE " + tableName + " SET TIME=? WHERE ID=?", new Object[]{
                    time,
                    id
            });
            sqLiteDatabase.setTransactionSuccessful();
            success = true;
        } catch (Exception ignore) {
        }
        sqLiteDatabase.endTransaction();
        closeDatabase();
        return success;
    }

    /**
     * 删除最老的指定数量记录
     */
    public synchronized boolean deleteOldest(int limit) {
        SQLiteDatabase sqLiteDatabase = getDatabase();
        boolean success = false;
        sqLiteDatabase.beginTransaction();
        try {
            // Removes the rows with the smallest TIME values, e.g. limit 2 over times 5, 9 and 3
            // deletes the rows timed 3 and 5. A limit above the row count deletes every row, and a
            // negative limit means no bound in SQLite.
            sqLiteDatabase.execSQL("DELETE FROM " + tableName + " WHERE ID IN (" + "SELECT ID FROM " + tableName + " ORDER BY TIME ASC LIMIT ?" + ")", new Object[]{
                    limit
            });
            sqLiteDatabase.setTransactionSuccessful();
            success = true;
        } catch (Exception ignore) {
        }
        sqLiteDatabase.endTransaction();
        closeDatabase();
        return success;
    }


    /**
     * 获取全部 returned in TIME DESC order, null if there are none
     */
    public synchronized List<NumberBean> getAll() {
        List<NumberBean> beans = new ArrayList<>();
        Cursor cursor = query("SELECT * FROM " + tableName + " ORDER BY TIME DESC", null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            long id = cursor.getLong(0);
            String number = cursor.getString(1);
            long time = cursor.getLong(2);
            NumberBean bean = new NumberBean(id, number, time);
            beans.add(bean);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();

        // Callers must check for null rather than an empty list.
        return beans.isEmpty() ? null : beans;
    }


    /**
     * 清空表
     */
    public synchronized boolean clearAll() {
        boolean success = true;
        SQLiteDatabase sqLiteDatabase = getDatabase();
        sqLiteDatabase.beginTransaction();
        try {
            // Deleting every row leaves the AUTOINCREMENT counter in place, so later inserts keep
            // getting higher IDs.
            sqLiteDatabase.execSQL("DELETE FROM " + tableName, new Object[]{});
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            success = false;
        }
        sqLiteDatabase.endTransaction();
        closeDatabase();
        return success;
    }


    /**
     * 记录总数
     */
    public synchronized int count() {
        // A null selection counts every row in the table.
        return queryCount(tableName, null);
    }
}
