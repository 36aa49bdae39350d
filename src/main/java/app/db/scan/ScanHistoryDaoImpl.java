package app.db.scan;

import android.database.Cursor;

import cf.o_2;

import cn.org.dalrifen.lib_common.db.scan.ScanHistory;

import ff.d_2;

import h5.web.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.listener3.f0_2;
import app.listener3.h0_2;
import app.listener3.k0_2;
import app.listener3.n_2;

import u0.b_2;
import u0.c_2;

import v0.e_2;

/**
 * Every statement here names the same nine columns of tab_scanHistory, so a column change must
 * reach the insert, the update and all three row-reading loops.
 */
public final class ScanHistoryDaoImpl implements ScanHistoryDao {
   public final f0_2 __db;
   public final n_2 __insertionAdapterOfScanHistory;
   public final n_2 __deletionAdapterOfScanHistory;
   public final n_2 __updateAdapterOfScanHistory;
   public final k0_2 __preparedStmtOfHistory;
   public final k0_2 __preparedStmtOfHistory_1;

   public ScanHistoryDaoImpl(f0_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfScanHistory = new n_2(__db) {
         @Override
         public String c() {
            // nullif(?, 0) sends an id of 0 as SQL NULL instead of 0. OR ABORT makes a constraint
            // conflict fail this statement and undo its changes.
            return "INSERT OR ABORT INTO `tab_scanHistory` (`itemType`,`id`,`uid`,`updateTime`,`contentTitle`,`contentType`,`contentId`,`extra`,`domain`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?)";
         }

         @Override
         public void e(e_2 statement, Object entity) {
            ScanHistory value = (ScanHistory) entity;
            // Indexes 1 to 9 must follow the column list in order; only the four text fields may
            // be null, and a null one takes a separate call.
            statement.F(1, value.getItemType());
            statement.F(2, value.getId());
            statement.F(3, value.getUid());
            statement.F(4, value.getUpdateTime());
            if (value.getContentTitle() == null) {
               statement.g0(5);
            } else {
               statement.c(5, value.getContentTitle());
            }

            statement.F(6, value.getContentType());
            if (value.getContentId() == null) {
               statement.g0(7);
            } else {
               statement.c(7, value.getContentId());
            }

            if (value.getExtra() == null) {
               statement.g0(8);
            } else {
               statement.c(8, value.getExtra());
            }

            if (value.getDomain() == null) {
               statement.g0(9);
            } else {
               statement.c(9, value.getDomain());
            }

         }
      };
      this.__deletionAdapterOfScanHistory = new n_2(__db) {
         @Override
         public String c() {
            // Rows are matched by id alone; the entity's other fields are ignored, and an id with
            // no row deletes nothing.
            return "DELETE FROM `tab_scanHistory` WHERE `id` = ?";
         }

         @Override
         public void e(e_2 statement, Object entity) {
            statement.F(1, ((ScanHistory) entity).getId());
         }
      };
      this.__updateAdapterOfScanHistory = new n_2(__db) {
         @Override
         public String c() {
            // Position 2 writes back the same id that position 10 matches in WHERE, so the key
            // never changes; an id with no row updates nothing.
            return "UPDATE OR ABORT `tab_scanHistory` SET `itemType` = ?,`id` = ?,`uid` = ?,`updateTime` = ?,`contentTitle` = ?,`contentType` = ?,`contentId` = ?,`extra` = ?,`domain` = ? WHERE `id` = ?";
         }

         @Override
         public void e(e_2 statement, Object entity) {
            ScanHistory value = (ScanHistory) entity;
            statement.F(1, value.getItemType());
            statement.F(2, value.getId());
            statement.F(3, value.getUid());
            statement.F(4, value.getUpdateTime());
            if (value.getContentTitle() == null) {
               statement.g0(5);
            } else {
               statement.c(5, value.getContentTitle());
            }

            statement.F(6, value.getContentType());
            if (value.getContentId() == null) {
               statement.g0(7);
            } else {
               statement.c(7, value.getContentId());
            }

            if (value.getExtra() == null) {
               statement.g0(8);
            } else {
               statement.c(8, value.getExtra());
            }

            if (value.getDomain() == null) {
               statement.g0(9);
            } else {
               statement.c(9, value.getDomain());
            }

            // Must stay the last binding, matching the placeholder in WHERE.
            statement.F(10, value.getId());
         }
      };
      this.__preparedStmtOfHistory = new k0_2(__db) {
         @Override
         public String c() {
            // Deletes every row, with no filter.
            return "DELETE FROM tab_scanHistory";
         }
      };
      this.__preparedStmtOfHistory_1 = new k0_2(__db) {
         @Override
         public String c() {
            // In SQL, = is never true against NULL, so rows whose domain is NULL are never removed
            // by this statement.
            return "DELETE FROM tab_scanHistory where domain=?";
         }
      };
   }

   @Override
   public void insertHistory(final ScanHistory scanHistory) {
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         this.__insertionAdapterOfScanHistory.h(scanHistory);
         // Skipped when the insert throws; j() below runs either way.
         this.__db.n();
      } finally {
         this.__db.j();
      }

   }

   @Override
   public void insertHistories(final ScanHistory... scanHistoryList) {
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         n_2 adapter = this.__updateAdapterOfScanHistory;
         e_2 _stmt = adapter.a();
         try {
            // bind and execute the update statement once per entity
            for (ScanHistory scanHistory : scanHistoryList) {
               adapter.e(_stmt, scanHistory);
               _stmt.s();
            }
         } finally {
            adapter.d(_stmt);
         }
         this.__db.n();
      } finally {
         this.__db.j();
      }

   }

   @Override
   public Object deleteHistory(final ScanHistory scanHistory, d_2<? super o_2> $completion) {
      // The delete runs inside a Callable handed to m_2.b with $completion; this method returns
      // what m_2.b returns, and call() yields o_2.a once the delete completes.
      return m_2.b(this.__db, true, new Callable<o_2>() {
         @Override
         public o_2 call() throws Exception {
            ScanHistoryDaoImpl.this.__db.a();
            ScanHistoryDaoImpl.this.__db.i();

            try {
               ScanHistoryDaoImpl.this.__deletionAdapterOfScanHistory.f(scanHistory);
               ScanHistoryDaoImpl.this.__db.n();
               return o_2.a;
            } finally {
               ScanHistoryDaoImpl.this.__db.j();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteHistory(final String domain, d_2<? super o_2> $completion) {
      return m_2.b(this.__db, true, new Callable<o_2>() {
         @Override
         public o_2 call() throws Exception {
            // The statement is taken and bound before a() and i(); the finally block below runs
            // j() and d(_stmt) even when execution throws.
            e_2 _stmt = ScanHistoryDaoImpl.this.__preparedStmtOfHistory_1.a();
            String _domain = domain;
            if (_domain == null) {
               _stmt.g0(1);
            } else {
               _stmt.c(1, _domain);
            }

            ScanHistoryDaoImpl.this.__db.a();
            ScanHistoryDaoImpl.this.__db.i();

            o_2 _result;
            try {
               _stmt.s();
               ScanHistoryDaoImpl.this.__db.n();
               _result = o_2.a;
            } finally {
               ScanHistoryDaoImpl.this.__db.j();
               ScanHistoryDaoImpl.this.__preparedStmtOfHistory_1.d(_stmt);
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object clearHistory(d_2<? super o_2> $completion) {
      return m_2.b(this.__db, true, new Callable<o_2>() {
         @Override
         public o_2 call() throws Exception {
            e_2 _stmt = ScanHistoryDaoImpl.this.__preparedStmtOfHistory.a();
            ScanHistoryDaoImpl.this.__db.a();
            ScanHistoryDaoImpl.this.__db.i();

            o_2 _result;
            try {
               _stmt.s();
               ScanHistoryDaoImpl.this.__db.n();
               _result = o_2.a;
            } finally {
               ScanHistoryDaoImpl.this.__db.j();
               ScanHistoryDaoImpl.this.__preparedStmtOfHistory.d(_stmt);
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public List<ScanHistory> queryHistory(String contentId, int contentType, String domain) {
      // The count passed with each query string equals its number of ? placeholders, here 3. Rows
      // with a NULL contentId or domain never satisfy =, so they are never returned.
      h0_2 _statement = h0_2.b("SELECT * FROM tab_scanHistory where contentId=? and contentType=? and domain=?", 3);
      if (contentId == null) {
         _statement.g0(1);
      } else {
         _statement.c(1, contentId);
      }

      _statement.F(2, contentType);
      if (domain == null) {
         _statement.g0(3);
      } else {
         _statement.c(3, domain);
      }

      this.__db.b();
      Cursor _cursor = c_2.b(this.__db, _statement, false, null);

      List<ScanHistory> _result;
      try {
         int _cursorIndexOfItemType = b_2.a(_cursor, "itemType");
         int _cursorIndexOfId = b_2.a(_cursor, "id");
         int _cursorIndexOfUid = b_2.a(_cursor, "uid");
         int _cursorIndexOfUpdateTime = b_2.a(_cursor, "updateTime");
         int _cursorIndexOfContentTitle = b_2.a(_cursor, "contentTitle");
         int _cursorIndexOfContentType = b_2.a(_cursor, "contentType");
         int _cursorIndexOfContentId = b_2.a(_cursor, "contentId");
         int _cursorIndexOfExtra = b_2.a(_cursor, "extra");
         int _cursorIndexOfDomain = b_2.a(_cursor, "domain");
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            // Numeric columns have no isNull check, so a stored NULL comes back as whatever getInt
            // or getLong return for it; text columns test isNull first because Cursor leaves
            // getString on NULL to the implementation.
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
         // Both run even when reading a row throws.
         _cursor.close();
         _statement.j();
      }

      return _result;
   }

   @Override
   public List<ScanHistory> getAllHistory() {
      // SQLite accepts ORDER BY and LIMIT only after the last SELECT of a UNION ALL, so each
      // per-domain top 10 sits in its own subquery. The result holds at most 40 rows, at most 10
      // per domain, newest first overall; other domains never appear, and rows with equal
      // updateTime have no fixed order. The domains are literals, so the placeholder count is 0.
      h0_2 _statement = h0_2.b(" SELECT a.* FROM (SELECT * FROM (SELECT * FROM tab_scanHistory where domain=\"drug\" order by updateTime  desc limit 10 )  UNION ALL  SELECT * FROM( SELECT * FROM tab_scanHistory  where domain=\"guide\" order by updateTime desc limit 10)  UNION ALL  SELECT * FROM( SELECT * FROM tab_scanHistory  where domain=\"ebm\" order by updateTime desc limit 10) union all  SELECT * FROM(SELECT * FROM tab_scanHistory  where domain=\"formula\" order by updateTime desc limit 10)) as a order by updateTime desc", 0);
      this.__db.b();
      Cursor _cursor = c_2.b(this.__db, _statement, false, null);

      List<ScanHistory> _result;
      try {
         int _cursorIndexOfItemType = b_2.a(_cursor, "itemType");
         int _cursorIndexOfId = b_2.a(_cursor, "id");
         int _cursorIndexOfUid = b_2.a(_cursor, "uid");
         int _cursorIndexOfUpdateTime = b_2.a(_cursor, "updateTime");
         int _cursorIndexOfContentTitle = b_2.a(_cursor, "contentTitle");
         int _cursorIndexOfContentType = b_2.a(_cursor, "contentType");
         int _cursorIndexOfContentId = b_2.a(_cursor, "contentId");
         int _cursorIndexOfExtra = b_2.a(_cursor, "extra");
         int _cursorIndexOfDomain = b_2.a(_cursor, "domain");
         _result = new ArrayList<>(_cursor.getCount());

         // Same row mapping as queryHistory; the three loops must change together.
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
         _cursor.close();
         _statement.j();
      }

      return _result;
   }

   @Override
   public List<ScanHistory> queryHistoryByName(String domain) {
      // Returns at most the 10 newest rows for the domain.
      h0_2 _statement = h0_2.b("SELECT * FROM tab_scanHistory where domain=? order by updateTime desc limit 10", 1);
      _statement.c(1, domain);
      this.__db.b();
      Cursor _cursor = c_2.b(this.__db, _statement, false, null);

      List<ScanHistory> _result;
      try {
         int _cursorIndexOfItemType = b_2.a(_cursor, "itemType");
         int _cursorIndexOfId = b_2.a(_cursor, "id");
         int _cursorIndexOfUid = b_2.a(_cursor, "uid");
         int _cursorIndexOfUpdateTime = b_2.a(_cursor, "updateTime");
         int _cursorIndexOfContentTitle = b_2.a(_cursor, "contentTitle");
         int _cursorIndexOfContentType = b_2.a(_cursor, "contentType");
         int _cursorIndexOfContentId = b_2.a(_cursor, "contentId");
         int _cursorIndexOfExtra = b_2.a(_cursor, "extra");
         int _cursorIndexOfDomain = b_2.a(_cursor, "domain");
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
         _cursor.close();
         _statement.j();
      }

      return _result;
   }
}
