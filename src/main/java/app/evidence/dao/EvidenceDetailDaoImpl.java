/*
 * Stores and reads EvidenceHtmlBean rows in the evidence_detail_html table through Room. insertAll
 * writes through INSERT OR REPLACE. clearAll deletes every row. getById reads at most one row by
 * uuid and rebuilds a bean from it. The catalog field list is stored as a JSON string in the
 * evidenceFieldList column: JsonUtils serializes it in the adapter's bind, and getById parses it
 * back with a Gson TypeToken. The constructor builds the insertion adapter and the delete
 * statement once, and every later call reuses them.
 */
package app.evidence.dao;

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

import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceCatalogBean;
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.util2.JsonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the evidence_detail_html table; each call runs through CoroutinesRoom with its
 * continuation.
 */
public final class EvidenceDetailDaoImpl implements EvidenceHtmlDao {
    /**
     * Database that every query and transaction in this class runs against; both statement helpers
     * are also built on it.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor; binds each bean to the eight placeholders of the INSERT OR
     * REPLACE statement.
     */
    public final EntityInsertionAdapter<EvidenceHtmlBean> __insertionAdapterOfEvidenceHtmlBean;
    /**
     * Reusable DELETE statement; clearAll must release it after each acquire so it can be handed
     * out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public EvidenceDetailDaoImpl(RoomDatabase appDatabase) {
        this.__db = appDatabase;
        // Parameter positions 1 to 8 must match the column order in the INSERT statement returned
        // by createQuery() below.
        this.__insertionAdapterOfEvidenceHtmlBean = new EntityInsertionAdapter<EvidenceHtmlBean>(appDatabase) {
            @Override
            protected void bind(SupportSQLiteStatement sqlStatement, EvidenceHtmlBean evidenceHtmlBean) {
                // Each nullable property is bound as SQL NULL when absent, otherwise with the
                // typed bind that matches its column.
                if (evidenceHtmlBean.getUuid() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, evidenceHtmlBean.getUuid());
                }
                if (evidenceHtmlBean.getDetail() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, evidenceHtmlBean.getDetail());
                }
                if (evidenceHtmlBean.getStatus() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    // bindLong takes a long, so the Integer status is unboxed with intValue() and
                    // widened.
                    sqlStatement.bindLong(3, evidenceHtmlBean.getStatus().intValue());
                }
                if (evidenceHtmlBean.getUpdateTime() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    // updateTime and accessTime are Long values unboxed here; the null check above
                    // keeps unboxing from throwing.
                    sqlStatement.bindLong(4, evidenceHtmlBean.getUpdateTime());
                }
                if (evidenceHtmlBean.getAccessTime() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindLong(5, evidenceHtmlBean.getAccessTime());
                }
                if (evidenceHtmlBean.getCname() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, evidenceHtmlBean.getCname());
                }
                if (evidenceHtmlBean.getEname() == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, evidenceHtmlBean.getEname());
                }
                List<EvidenceCatalogBean> drugFieldList = evidenceHtmlBean.getDrugFieldList();
                // An empty or missing field list is stored as NULL
                String json;
                if (drugFieldList == null || drugFieldList.isEmpty()) {
                    json = null;
                } else {
                    // A list of two catalog beans becomes one JSON array string in column 8, which
                    // getById turns back into a list.
                    json = JsonUtils.toJson(drugFieldList);
                }
                if (json == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, json);
                }
            }

            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing
                // row instead of aborting the insert.
                return "INSERT OR REPLACE INTO `evidence_detail_html` (`uuid`,`detail`,`status`,`updateTime`,`accessTime`,`cname`,`ename`,`evidenceFieldList`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(appDatabase) {
            @Override
            protected String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                return "DELETE FROM evidence_detail_html";
            }
        };
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        // The true flag runs the Callable as a transactional write in CoroutinesRoom; the result
        // reaches the caller through the continuation.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction begins so the finally block can always release
                // it.
                SupportSQLiteStatement acquire = __preparedStmtOfClearAll.acquire();
                __db.beginTransaction();
                // setTransactionSuccessful() is reached only when the delete succeeds;
                // endTransaction() and the statement's release run on both paths.
                try {
                    acquire.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<EvidenceHtmlBean> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                // The whole list is written inside one transaction, so if any row fails, the
                // transaction is not marked successful and endTransaction() still runs.
                try {
                    // Inserts the beans in list order, binding each one through the adapter built
                    // in the constructor.
                    __insertionAdapterOfEvidenceHtmlBean.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(String str, Continuation<? super EvidenceHtmlBean> continuation) {
        // The query has one argument slot, bound here on the caller's thread before execution is
        // scheduled.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM evidence_detail_html WHERE uuid = ?", 1);
        // A null id binds NULL, and because uuid = NULL never matches in SQL, the call then yields
        // null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Handed to CoroutinesRoom so that cancelling the calling coroutine can cancel the running
        // query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // false means a plain read with no transaction around it.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<EvidenceHtmlBean>() {
            @Override
            public EvidenceHtmlBean call() throws Exception {
                EvidenceHtmlBean evidenceHtmlBean;
                // false turns off copying into a local cursor, and the null signal means this
                // inner call is not given the cancellation signal itself.
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    // Columns are looked up by name, so the mapping does not depend on the column
                    // order of SELECT *; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uuid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "detail");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "accessTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "cname");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "ename");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "evidenceFieldList");
                    // Only the first row is read; with no matching row the result is null.
                    if (query.moveToFirst()) {
                        EvidenceHtmlBean evidenceHtmlBean2 = new EvidenceHtmlBean();
                        // A NULL uuid becomes an empty string, while the other text columns stay
                        // null.
                        evidenceHtmlBean2.setUuid(query.isNull(columnIndexOrThrow) ? "" : query.getString(columnIndexOrThrow));
                        evidenceHtmlBean2.setDetail(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        evidenceHtmlBean2.setStatus(query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3)));
                        evidenceHtmlBean2.setUpdateTime(query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4)));
                        evidenceHtmlBean2.setAccessTime(query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)));
                        evidenceHtmlBean2.setCname(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        evidenceHtmlBean2.setEname(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        // NULL here means the list was empty or absent when it was written.
                        String string = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        // Stored JSON that cannot be read yields an empty list
                        ArrayList<EvidenceCatalogBean> arrayList;
                        try {
                            // The TypeToken keeps the generic element type, so the JSON is read
                            // back as EvidenceCatalogBean objects.
                            Type listType = new TypeToken<ArrayList<EvidenceCatalogBean>>() {}.getType();
                            arrayList = JsonUtils.fromJson(string, listType);
                        } catch (Exception e) {
                            e.printStackTrace();
                            arrayList = new ArrayList<>();
                        }
                        evidenceHtmlBean2.setDrugFieldList(arrayList);
                        evidenceHtmlBean = evidenceHtmlBean2;
                    } else {
                        evidenceHtmlBean = null;
                    }
                    return evidenceHtmlBean;
                } finally {
                    // The cursor is closed and the query released on every path, including when
                    // an exception is thrown.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

}
