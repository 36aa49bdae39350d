// Stand-in for Geetest OneLogin (com.geetest.onelogin), not served here; one-click sign-in needs the
// carrier and Geetest servers, which this build has no link to. This part: the SDK's local database
// (SQLite through SQLiteOpenHelper), which its stores (like com.geetest.onepassv2.db.NumberStore) build on.
package com.geetest.onelogin.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseDbHelper extends SQLiteOpenHelper {
    protected BaseDbHelper(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                "onelogin.db", null, 1);
    }

    public abstract void createTable(SQLiteDatabase db);

    public abstract void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion);

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeTable(db, oldVersion, newVersion);
    }

    protected SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    protected void closeDatabase() {
        close();
    }

    protected Cursor query(String sql, String[] selectionArgs) {
        return getDatabase().rawQuery(sql, selectionArgs);
    }

    /** Rows of table matching selection (all rows for null); the database is closed afterwards. */
    protected int queryCount(String table, String selection) {
        try {
            return (int) DatabaseUtils.queryNumEntries(getDatabase(), table, selection);
        } finally {
            closeDatabase();
        }
    }
}
