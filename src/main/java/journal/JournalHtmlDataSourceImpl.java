/*
 * Stores and reads cached journal article pages in the journal_html table through Room. The
 * constructor prepares two reusable statements: an insertion adapter whose INSERT OR REPLACE lets
 * a bean overwrite a row it conflicts with, and a shared DELETE that empties the table. Each
 * method is a suspend call run through CoroutinesRoom.execute. The two writes pass true, and each
 * wraps its work in a transaction that commits only once setTransactionSuccessful has been
 * reached.
 */
package journal;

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

import java.util.List;
import java.util.concurrent.Callable;

import app.journal.JournalHtmlDataSource;
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBean;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of JournalHtmlDataSource over the journal_html table of the tool database
 * (cached journal article pages keyed by uuid).
 */
public final class JournalHtmlDataSourceImpl implements JournalHtmlDataSource {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<JournalHtmlBean> __insertionAdapterOfJournalHtmlBean;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public JournalHtmlDataSourceImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfJournalHtmlBean = new EntityInsertionAdapter<JournalHtmlBean>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `journal_html` (`uuid`,`bpContentType`,`contentType`,`detail`,`status`,`updateTime`,`accessTime`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, JournalHtmlBean bean) {
                // Indices are 1-based and follow the column order of the insert query. The uuid is
                // bound as given; the nullable text columns below are bound as NULL when absent.
                statement.bindString(1, bean.getUuid());
                if (bean.getBpContentType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bean.getBpContentType());
                }
                statement.bindLong(3, bean.getContentType());
                if (bean.getDetail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, bean.getDetail());
                }
                statement.bindLong(5, bean.getStatus());
                statement.bindLong(6, bean.getUpdateTime());
                statement.bindLong(7, bean.getAccessTime());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM journal_html";
            }
        };
    }

    @Override
    public Object saveJournalHtml(final List<JournalHtmlBean> journalHtmlList, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list goes in as one transaction. If any row throws, endTransaction
                // runs without setTransactionSuccessful and the rows already written in this batch
                // are rolled back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfJournalHtmlBean.insert(journalHtmlList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The cached page of journalId, or null when there is none (as Room returns for no row).
     */
    @Override
    public Object getJournalHtml(String journalId, Continuation<? super JournalHtmlBean> continuation) {
        // Taken from Room's query pool with one argument slot. The finally block releases it only
        // after the cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM journal_html WHERE uuid = ?", 1);
        // A null id binds NULL, and in SQL uuid = NULL matches no row. The cursor is therefore
        // empty and the call returns null.
        if (journalId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, journalId);
        }
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<JournalHtmlBean>() {
            @Override
            public JournalHtmlBean call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int bpContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bpContentType");
                    int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                    int detailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int accessTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessTime");
                    // The column indices are resolved before this check, so a table that lacks a
                    // column throws even when no row matches. Only the first row is read.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    JournalHtmlBean bean = new JournalHtmlBean();
                    // A NULL uuid becomes an empty string, while the nullable text columns stay
                    // null. The number columns are read with getInt and getLong, which on
                    // Android's SQLite cursor give 0 for NULL.
                    bean.setUuid(cursor.isNull(uuidIndex) ? "" : cursor.getString(uuidIndex));
                    bean.setBpContentType(cursor.isNull(bpContentTypeIndex) ? null : cursor.getString(bpContentTypeIndex));
                    bean.setContentType(cursor.getInt(contentTypeIndex));
                    bean.setDetail(cursor.isNull(detailIndex) ? null : cursor.getString(detailIndex));
                    bean.setStatus(cursor.getInt(statusIndex));
                    bean.setUpdateTime(cursor.getLong(updateTimeIndex));
                    bean.setAccessTime(cursor.getLong(accessTimeIndex));
                    return bean;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins. It is returned to the
                // shared pool in finally, even when the delete throws.
                SupportSQLiteStatement statement = __preparedStmtOfClearAll.acquire();
                __db.beginTransaction();
                try {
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
