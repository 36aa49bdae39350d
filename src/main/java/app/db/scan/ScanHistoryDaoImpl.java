/*
 * Stores scan history rows in tab_scanHistory through Room. The constructor builds an insert
 * adapter, a delete-by-id adapter, an update adapter and two shared DELETE statements, all bound
 * to the same database, and each public method uses one of them inside a transaction. The two
 * insert methods block and assert that they are not called on the main thread or inside a
 * suspending transaction. deleteHistory and clearHistory instead wrap their work in a Callable run
 * by CoroutinesRoom.execute. The three query methods all map each cursor row to a ScanHistory with
 * the same column-by-column code.
 */
package app.db.scan;

import android.database.Cursor;

import kotlin.Unit;

import cn.org.dalrifen.lib_common.db.scan.ScanHistory;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScanHistoryDaoImpl implements ScanHistoryDao {
   public final RoomDatabase __db;
   public final EntityInsertionAdapter __insertionAdapterOfScanHistory;
   public final EntityDeletionOrUpdateAdapter __deletionAdapterOfScanHistory;
   public final EntityDeletionOrUpdateAdapter __updateAdapterOfScanHistory;
   /**
    * Statement that deletes every row of the table.
    */
   public final SharedSQLiteStatement __preparedStmtOfHistory;
   /**
    * Statement that deletes only the rows whose domain equals its single parameter.
    */
   public final SharedSQLiteStatement __preparedStmtOfHistory_1;

   public ScanHistoryDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfScanHistory = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) stores an id of 0 as NULL instead of 0. OR ABORT makes any constraint
            // violation abort this statement and raise an error.
            return "INSERT OR ABORT INTO `tab_scanHistory` (`itemType`,`id`,`uid`,`updateTime`,`contentTitle`,`contentType`,`contentId`,`extra`,`domain`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            // Parameters 1 to 9 follow the column order of the INSERT, and each nullable text
            // field is bound as SQL NULL when its getter returns null.
            ScanHistory value = (ScanHistory) entity;
            statement.bindLong(1, value.getItemType());
            statement.bindLong(2, value.getId());
            statement.bindLong(3, value.getUid());
            statement.bindLong(4, value.getUpdateTime());
            if (value.getContentTitle() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getContentTitle());
            }

            statement.bindLong(6, value.getContentType());
            if (value.getContentId() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getContentId());
            }

            if (value.getExtra() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getExtra());
            }

            if (value.getDomain() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getDomain());
            }

         }
      };
      this.__deletionAdapterOfScanHistory = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            // Only the id selects the row, so the other fields of the passed entity play no part
            // in the delete.
            return "DELETE FROM `tab_scanHistory` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            statement.bindLong(1, ((ScanHistory) entity).getId());
         }
      };
      this.__updateAdapterOfScanHistory = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            // Parameter 10 repeats the id for the WHERE clause, so the row is found by its id
            // while position 2 writes that same id back.
            return "UPDATE OR ABORT `tab_scanHistory` SET `itemType` = ?,`id` = ?,`uid` = ?,`updateTime` = ?,`contentTitle` = ?,`contentType` = ?,`contentId` = ?,`extra` = ?,`domain` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            ScanHistory value = (ScanHistory) entity;
            statement.bindLong(1, value.getItemType());
            statement.bindLong(2, value.getId());
            statement.bindLong(3, value.getUid());
            statement.bindLong(4, value.getUpdateTime());
            if (value.getContentTitle() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getContentTitle());
            }

            statement.bindLong(6, value.getContentType());
            if (value.getContentId() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getContentId());
            }

            if (value.getExtra() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getExtra());
            }

            if (value.getDomain() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getDomain());
            }

            // This binds the WHERE id, which matches parameter 2 from the same getter.
            statement.bindLong(10, value.getId());
         }
      };
      this.__preparedStmtOfHistory = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM tab_scanHistory";
         }
      };
      this.__preparedStmtOfHistory_1 = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM tab_scanHistory where domain=?";
         }
      };
   }

   @Override
   public void insertHistory(final ScanHistory scanHistory) {
      // Both guards throw before the transaction opens if the call comes from the main thread or
      // from inside a suspending transaction.
      this.__db.assertNotSuspendingTransaction();
      this.__db.assertNotMainThread();
      // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
      // block then rolls the transaction back.
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfScanHistory.insert(scanHistory);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void insertHistories(final ScanHistory... scanHistoryList) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.assertNotMainThread();
      // All entities share one transaction, so an exception on any one of them leaves none of the
      // updates committed.
      this.__db.beginTransaction();

      try {
         // binds and executes the update statement once per entity
         this.__updateAdapterOfScanHistory.handleMultiple(scanHistoryList);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public Object deleteHistory(final ScanHistory scanHistory, Continuation<? super Unit> $completion) {
      // The delete runs inside a Callable handed to CoroutinesRoom.execute with $completion; this
      // method returns what execute returns, and call() yields Unit once the delete completes.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            ScanHistoryDaoImpl.this.__db.assertNotMainThread();
            ScanHistoryDaoImpl.this.__db.beginTransaction();

            try {
               // handle returns the number of rows it changed, and that count is ignored, so a row
               // with no matching id still completes normally.
               ScanHistoryDaoImpl.this.__deletionAdapterOfScanHistory.handle(scanHistory);
               ScanHistoryDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ScanHistoryDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteHistory(final String domain, Continuation<? super Unit> $completion) {
      // Deletes every row of one domain through the shared statement, on the same coroutine path
      // as the entity delete above.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // acquire lends out the shared compiled statement, and the finally block releases it,
            // so it can be reused even when the delete throws.
            SupportSQLiteStatement _stmt = ScanHistoryDaoImpl.this.__preparedStmtOfHistory_1.acquire();
            String _domain = domain;
            // A null domain is bound as NULL; in SQL, domain=NULL is never true, so no rows are
            // deleted.
            if (_domain == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, _domain);
            }

            ScanHistoryDaoImpl.this.__db.assertNotMainThread();
            ScanHistoryDaoImpl.this.__db.beginTransaction();

            Unit _result;
            try {
               _stmt.executeUpdateDelete();
               ScanHistoryDaoImpl.this.__db.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               ScanHistoryDaoImpl.this.__db.endTransaction();
               ScanHistoryDaoImpl.this.__preparedStmtOfHistory_1.release(_stmt);
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object clearHistory(Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The statement has no parameters, so it is executed straight after it is acquired.
            SupportSQLiteStatement _stmt = ScanHistoryDaoImpl.this.__preparedStmtOfHistory.acquire();
            ScanHistoryDaoImpl.this.__db.assertNotMainThread();
            ScanHistoryDaoImpl.this.__db.beginTransaction();

            Unit _result;
            try {
               _stmt.executeUpdateDelete();
               ScanHistoryDaoImpl.this.__db.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               ScanHistoryDaoImpl.this.__db.endTransaction();
               ScanHistoryDaoImpl.this.__preparedStmtOfHistory.release(_stmt);
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public List<ScanHistory> queryHistory(String contentId, int contentType, String domain) {
      // The second argument, 3, is the number of parameters bound below.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_scanHistory where contentId=? and contentType=? and domain=?", 3);
      // If contentId or domain is null, the matching condition compares with NULL and is never
      // true, so the result is an empty list.
      if (contentId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, contentId);
      }

      _statement.bindLong(2, contentType);
      if (domain == null) {
         _statement.bindNull(3);
      } else {
         _statement.bindString(3, domain);
      }

      this.__db.assertNotSuspendingTransaction();
      // The cursor is read in the try block and closed in the finally block along with the
      // statement.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<ScanHistory> _result;
      try {
         // Each column index is looked up by name once before the loop; getColumnIndexOrThrow
         // throws if the result has no column of that name.
         int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
         int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
         int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
         int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
         int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
         int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
         // The list is sized from the cursor's row count, so it never has to grow while rows are
         // added.
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            int _tmp = _cursor.getInt(_cursorIndexOfItemType);
            // itemType goes through the constructor and every other column through a setter.
            ScanHistory _item = new ScanHistory(_tmp);
            long _tmp_1 = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmp_1);
            _tmp_1 = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmp_1);
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmp_1);
            String _tmp_2;
            // Text columns are checked with isNull first so that a SQL NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfContentTitle)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfContentTitle);
            }

            _item.setContentTitle(_tmp_2);
            int _tmp_3 = _cursor.getInt(_cursorIndexOfContentType);
            _item.setContentType(_tmp_3);
            if (_cursor.isNull(_cursorIndexOfContentId)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfContentId);
            }

            _item.setContentId(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfExtra)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfExtra);
            }

            _item.setExtra(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfDomain)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfDomain);
            }

            _item.setDomain(_tmp_2);
            _result.add(_item);
         }
      } finally {
         // Closing the cursor and releasing the pooled query in finally also runs when the mapping
         // throws.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public List<ScanHistory> getAllHistory() {
      // Takes up to the 10 newest rows from each of four domains and sorts all of them by
      // updateTime, newest first. With 15 drug rows and 3 guide rows, the result is 10 + 3 = 13
      // rows, at most 40 in total. Rows of any other domain are never returned.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(" SELECT a.* FROM (SELECT * FROM (SELECT * FROM tab_scanHistory where domain=\"drug\" order by updateTime  desc limit 10 )  UNION ALL  SELECT * FROM( SELECT * FROM tab_scanHistory  where domain=\"guide\" order by updateTime desc limit 10)  UNION ALL  SELECT * FROM( SELECT * FROM tab_scanHistory  where domain=\"ebm\" order by updateTime desc limit 10) union all  SELECT * FROM(SELECT * FROM tab_scanHistory  where domain=\"formula\" order by updateTime desc limit 10)) as a order by updateTime desc", 0);
      // Unlike the insert methods, this only checks for a suspending transaction before the query
      // runs.
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<ScanHistory> _result;
      try {
         // The rows map to ScanHistory exactly as in queryHistory, so a change to the entity's
         // columns has to be made in all three query methods.
         int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
         int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
         int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
         int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
         int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
         int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            int _tmp = _cursor.getInt(_cursorIndexOfItemType);
            ScanHistory _item = new ScanHistory(_tmp);
            long _tmp_1 = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmp_1);
            _tmp_1 = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmp_1);
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmp_1);
            String _tmp_2;
            // As above, a NULL title becomes null, and the same applies to contentId, extra and
            // domain.
            if (_cursor.isNull(_cursorIndexOfContentTitle)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfContentTitle);
            }

            _item.setContentTitle(_tmp_2);
            int _tmp_3 = _cursor.getInt(_cursorIndexOfContentType);
            _item.setContentType(_tmp_3);
            if (_cursor.isNull(_cursorIndexOfContentId)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfContentId);
            }

            _item.setContentId(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfExtra)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfExtra);
            }

            _item.setExtra(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfDomain)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfDomain);
            }

            _item.setDomain(_tmp_2);
            _result.add(_item);
         }
      } finally {
         // The cursor and statement are released in finally even if a column lookup throws.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public List<ScanHistory> queryHistoryByName(String domain) {
      // The limit of 10 with ORDER BY updateTime desc returns at most the ten newest rows of the
      // given domain.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_scanHistory where domain=? order by updateTime desc limit 10", 1);
      // Unlike queryHistory, there is no null branch here, and the domain is bound with bindString
      // directly.
      _statement.bindString(1, domain);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<ScanHistory> _result;
      try {
         // The column lookup and row mapping are the same as in the other two queries.
         int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
         int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
         int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
         int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
         int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
         int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
         _result = new ArrayList<>(_cursor.getCount());

         // Each row becomes a new ScanHistory, added in the cursor's order, so the newest rows
         // come first.
         while (_cursor.moveToNext()) {
            int _tmp = _cursor.getInt(_cursorIndexOfItemType);
            ScanHistory _item = new ScanHistory(_tmp);
            long _tmp_1 = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmp_1);
            _tmp_1 = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmp_1);
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmp_1);
            String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfContentTitle)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfContentTitle);
            }

            _item.setContentTitle(_tmp_2);
            int _tmp_3 = _cursor.getInt(_cursorIndexOfContentType);
            _item.setContentType(_tmp_3);
            if (_cursor.isNull(_cursorIndexOfContentId)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfContentId);
            }

            _item.setContentId(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfExtra)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfExtra);
            }

            _item.setExtra(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfDomain)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfDomain);
            }

            _item.setDomain(_tmp_2);
            _result.add(_item);
         }
      } finally {
         // Cleanup runs whether or not the loop completes, and the list is returned only after it.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }
}
