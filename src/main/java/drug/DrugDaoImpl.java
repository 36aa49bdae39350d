/*
 * Maps the DrugDao calls to SQL on one Room database: an insertion adapter writes DrugHtmlBean
 * rows with INSERT OR REPLACE, a shared delete statement empties the table, and a pooled query
 * reads a row back by uuid. Each method hands its work to CoroutinesRoom.execute, which runs it
 * off the caller's thread and resumes the continuation with the result. The catalogue list is
 * written as JSON text and parsed back into DrugCatalogBean objects on read.
 */
package drug;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;

import cn.org.dalrifen.lib_common.repo.drug.DrugCatalogBean;
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.drug.dao.DrugDao;
import app.util2.JsonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of DrugDao over the drug_detail_html table of the tool database (cached drug
 * detail pages keyed by uuid). The catalogue list is stored as JSON in drugFieldList.
 */
public final class DrugDaoImpl implements DrugDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<DrugHtmlBean> __insertionAdapterOfDrugHtmlBean;
    /**
     * Compiled once and reused; each clearAll acquires the statement and must release it
     * afterwards.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public DrugDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Parameter positions 1 to 6 follow the column order of the INSERT statement below.
        this.__insertionAdapterOfDrugHtmlBean = new EntityInsertionAdapter<DrugHtmlBean>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, DrugHtmlBean bean) {
                statement.bindString(1, bean.getUuid());
                if (bean.getDetail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bean.getDetail());
                }
                // status, updateTime and accessTime are bound as SQLite integers.
                statement.bindLong(3, bean.getStatus());
                statement.bindLong(4, bean.getUpdateTime());
                statement.bindLong(5, bean.getAccessTime());
                // For example, a list of two catalogue entries is stored as one JSON string in
                // column 6.
                List<DrugCatalogBean> fieldList = bean.getDrugFieldList();
                // An empty or missing catalogue is stored as NULL.
                String json = (fieldList == null || fieldList.isEmpty()) ? null : JsonUtils.toJson(fieldList);
                if (json == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, json);
                }
            }

            @Override
            protected String createQuery() {
                // A row with the same uuid is replaced (OnConflictStrategy.REPLACE).
                return "INSERT OR REPLACE INTO `drug_detail_html` (`uuid`,`detail`,`status`,`updateTime`,`accessTime`,`drugFieldList`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM drug_detail_html";
            }
        };
    }

    @Override
    public Object getById(String uuid, Continuation<? super DrugHtmlBean> continuation) {
        // The query object comes from Room's pool with one argument slot and is handed back in the
        // finally block below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM drug_detail_html WHERE uuid = ?", 1);
        if (uuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uuid);
        }
        // The signal lets Room cancel the query when the calling coroutine is cancelled; false
        // means the read runs outside a transaction.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<DrugHtmlBean>() {
            @Override
            public DrugHtmlBean call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // Indexes are looked up by column name, so the order of SELECT * does not
                    // matter; a missing column throws.
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int detailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int accessTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessTime");
                    int fieldListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drugFieldList");
                    // Only the first row is read; no matching uuid gives null.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    DrugHtmlBean bean = new DrugHtmlBean();
                    // A NULL uuid becomes an empty string, while a NULL detail stays null.
                    bean.setUuid(cursor.isNull(uuidIndex) ? "" : cursor.getString(uuidIndex));
                    bean.setDetail(cursor.isNull(detailIndex) ? null : cursor.getString(detailIndex));
                    // The numbers are read back as int and long, matching how they were bound.
                    bean.setStatus(cursor.getInt(statusIndex));
                    bean.setUpdateTime(cursor.getLong(updateTimeIndex));
                    bean.setAccessTime(cursor.getLong(accessTimeIndex));
                    String json = cursor.isNull(fieldListIndex) ? null : cursor.getString(fieldListIndex);
                    // Stored JSON that cannot be read yields an empty list.
                    ArrayList<DrugCatalogBean> fieldList;
                    try {
                        // A NULL column is passed through as a null json; anything JsonUtils
                        // throws is caught, so one damaged row still returns its other fields.
                        fieldList = JsonUtils.fromJson(json, new TypeToken<ArrayList<DrugCatalogBean>>() {}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                        fieldList = new ArrayList<>();
                    }
                    bean.setDrugFieldList(fieldList);
                    return bean;
                } finally {
                    // Closing the cursor and releasing the query happen on every path, including
                    // the early null return and any exception.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<DrugHtmlBean> htmlList, Continuation<? super Unit> continuation) {
        // true runs the callable in Room's transaction context, so other writes do not interleave
        // with this one.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                // The whole list goes in one transaction: a failing row leaves it unmarked and
                // nothing is committed.
                try {
                    // Each bean is inserted with the adapter's statement; a uuid already present
                    // is replaced, so inserting the same list twice leaves one row per uuid.
                    __insertionAdapterOfDrugHtmlBean.insert(htmlList);
                    // Without this mark, endTransaction rolls back every row inserted above.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is taken here and given back in finally, so the next
                // clearAll can reuse it.
                SupportSQLiteStatement statement = __preparedStmtOfClearAll.acquire();
                __db.beginTransaction();
                try {
                    // There is no WHERE clause: every cached drug page is deleted, and an already
                    // empty table is not an error.
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearAll.release(statement);
                }
            }
        }, continuation);
    }
}
