/*
 * Implements the Room database for fifteen tables. createOpenHelper() wraps a delegate with three
 * jobs: createAllTables() builds the schema on a fresh database, onValidateSchema() compares each
 * existing table with the expected columns, and onOpen() stores the live handle, starts change
 * tracking and notifies registered callbacks. The fifteen table names are written out separately
 * in createInvalidationTracker(), createAllTables(), dropAllTables(), onValidateSchema() and
 * clearAllTables(), so adding, renaming or removing a table means editing all five. Each data
 * access object is built on its first request and cached in a volatile field, with a lock on the
 * database instance so that only one object is ever stored per field. clearAllTables() empties
 * every table but leaves the schema in place.
 */
package cn.org.dalrifen.lib_common.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.store.CacheDao;
import app.cache.store.CacheStoreImpl;
import app.drug.dao.DrugDao;
import drug.DrugDaoImpl;
import app.evidence.dao.EvidenceDetailDaoImpl;
import app.evidence.dao.EvidenceHtmlDao;
import app.journal.JournalHtmlDataSource;
import journal.JournalHtmlDataSourceImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.db.scan.ScanHistoryDao;
import app.db.scan.ScanHistoryDaoImpl;
import app.user2.UserDao;
import app.user2.UserDaoImpl;

/**
 * Concrete subclass that Room reaches through its abstract parent. Each of the six getters reads
 * and writes only its own field, and each pairs a declared access interface with one concrete
 * class.
 */
public final class ToolDatabase_Impl extends ToolDatabase {
  /**
   * Holds the CacheStoreImpl created by getEvidenceDao() and is null until that first call.
   * volatile lets the unsynchronized null check in the getter see a fully constructed object
   * written by another thread.
   */
  public volatile CacheDao _evidenceDao;

  /**
   * Filled once by getGuideDao() with a DrugDaoImpl and returned from then on; null before the
   * first call.
   */
  public volatile DrugDao _guideDao;

  /**
   * Filled once by getHomeDao() with an EvidenceDetailDaoImpl; null before the first call.
   */
  public volatile EvidenceHtmlDao _homeDao;

  /**
   * Filled once by getLiteratureDao() with a JournalHtmlDataSourceImpl; null before the first
   * call.
   */
  public volatile JournalHtmlDataSource _literatureDao;

  /**
   * Filled once by getUserDao() with a ScanHistoryDaoImpl; null before the first call.
   */
  public volatile ScanHistoryDao _userDao;

  /**
   * Filled once by getJournalDao() with a UserDaoImpl; null before the first call.
   */
  public volatile UserDao _journalDao;

  /**
   * Builds the tracker that records which of the fifteen tables change, so that observers of those
   * tables can be told. Both maps stay empty because createAllTables() defines no views and no
   * full-text tables that would need a view or shadow mapping.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Capacity 0, because the map is handed over empty and nothing in this class adds to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These fifteen names must be the same set that createAllTables() creates and dropAllTables() drops. A table added to
    // one list only is created but not listed here, or listed but never dropped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tab_user","tab_scanHistory","guide_newest","guide_departmentFilter","home_news","journal","journal_type","journal_history_search","journal_html","drug_detail_html","home_column","evidence_catalog","evidence_detail_html","literature_list","literature_read");
  }

  /**
   * Wraps the schema delegate in a RoomOpenHelper and asks the configured factory for the real
   * SQLite helper; the database file itself is not opened here. The 7 given to the delegate is its
   * schema version number.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string after the callback is the same literal that createAllTables() writes into
    // room_master_table. Keep the two identical whenever either one changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs when the database is first created. Each column list here is mirrored entry for entry
      // in onValidateSchema(). Changing a column's type, NOT NULL flag or key here without
      // changing the matching TableInfo.Column makes that validation fail for the table.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a database that already has some of the tables
        // without failing. An existing table keeps its old columns, and only the check in onValidateSchema()
        // would notice the difference.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_user` (`access_token` TEXT NOT NULL, `token_type` TEXT, `refresh_token` TEXT, `uid` INTEGER NOT NULL, `nickName` TEXT, `userName` TEXT, `phone` TEXT, `name` TEXT, `hospital` TEXT, `weChatNickName` TEXT, `unionid` TEXT, `openid` TEXT, `roleId` TEXT, `headUrl` TEXT, `title` TEXT, `email` TEXT, `settedPassword` INTEGER NOT NULL, `bpLoginOrSignUpDesc` TEXT, `privateMessageStatus` INTEGER, PRIMARY KEY(`uid`))");
        // AUTOINCREMENT makes SQLite hand out ever-larger ids and never reuse one from a deleted
        // row. SQLite keeps the counter in its sqlite_sequence table, which the DELETE in
        // clearAllTables() does not reset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_scanHistory` (`itemType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `contentTitle` TEXT, `contentType` INTEGER NOT NULL, `contentId` TEXT, `extra` TEXT, `domain` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `guide_newest` (`guide_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`guide_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `guide_departmentFilter` (`userId` TEXT NOT NULL, `departUUid` TEXT, `sortUUid` TEXT, `departName` TEXT, `sortName` TEXT, `languageId` TEXT, `languageName` TEXT, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_news` (`news_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`news_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `journal` (`id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        // Unlike journal, whose id is TEXT, this table keys on an INTEGER id. onValidateSchema()
        // expects the same type for each.
        db.execSQL("CREATE TABLE IF NOT EXISTS `journal_type` (`id` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `journal_history_search` (`key` TEXT NOT NULL, `searchWord` TEXT, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `journal_html` (`uuid` TEXT NOT NULL, `bpContentType` TEXT, `contentType` INTEGER NOT NULL, `detail` TEXT, `status` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `accessTime` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // status, updateTime and accessTime are NOT NULL here, as in journal_html, so an insert
        // that leaves any of them null fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `drug_detail_html` (`uuid` TEXT NOT NULL, `detail` TEXT, `status` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `accessTime` INTEGER NOT NULL, `drugFieldList` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_column` (`column_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`column_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `evidence_catalog` (`catalog_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`catalog_id`))");
        // Here status, updateTime and accessTime carry no NOT NULL, unlike the same-named columns
        // of journal_html and drug_detail_html. onValidateSchema() passes false for them to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `evidence_detail_html` (`uuid` TEXT NOT NULL, `detail` TEXT, `status` INTEGER, `updateTime` INTEGER, `accessTime` INTEGER, `cname` TEXT, `ename` TEXT, `evidenceFieldList` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `literature_list` (`literature_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`literature_id`))");
        // Only id is generated. userId, modelId and contentId are NOT NULL with no default, so
        // every insert must supply all three.
        db.execSQL("CREATE TABLE IF NOT EXISTS `literature_read` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL)");
        // room_master_table is created after every data table, and dropAllTables() does not drop it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, so running createAllTables() twice overwrites
        // the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc93f641e25a507cf6bef56e2eb2f893')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets this run even when some tables were never created. The list matches createAllTables()
        // table for table, except room_master_table, which stays.
        db.execSQL("DROP TABLE IF EXISTS `tab_user`");
        db.execSQL("DROP TABLE IF EXISTS `tab_scanHistory`");
        db.execSQL("DROP TABLE IF EXISTS `guide_newest`");
        db.execSQL("DROP TABLE IF EXISTS `guide_departmentFilter`");
        db.execSQL("DROP TABLE IF EXISTS `home_news`");
        db.execSQL("DROP TABLE IF EXISTS `journal`");
        db.execSQL("DROP TABLE IF EXISTS `journal_type`");
        db.execSQL("DROP TABLE IF EXISTS `journal_history_search`");
        db.execSQL("DROP TABLE IF EXISTS `journal_html`");
        db.execSQL("DROP TABLE IF EXISTS `drug_detail_html`");
        db.execSQL("DROP TABLE IF EXISTS `home_column`");
        db.execSQL("DROP TABLE IF EXISTS `evidence_catalog`");
        db.execSQL("DROP TABLE IF EXISTS `evidence_detail_html`");
        db.execSQL("DROP TABLE IF EXISTS `literature_list`");
        db.execSQL("DROP TABLE IF EXISTS `literature_read`");
        // Callbacks hear onDestructiveMigration only after all fifteen tables are gone, and they
        // receive the same db handle. A null mCallbacks skips the notification.
        if (ToolDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ToolDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ToolDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Forwards the creation event to each registered callback and does nothing else itself.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Skipped entirely when mCallbacks is null. The size is read once before the loop, so elements
        // appended during the loop are not visited.
        if (ToolDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ToolDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ToolDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Remember the opened database before notifying the registered callbacks
        ToolDatabase_Impl.this.mDatabase = db;
        // Tracking is set up on this handle before any callback's onOpen runs, so it is already in
        // place when callbacks see the database.
        ToolDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ToolDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ToolDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ToolDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migration steps. DBUtil removes the triggers that Room uses to keep full-text
      // tables in sync, finding them by their name prefix.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares every table's expected schema with the one found in the database
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity 19 equals the number of columns put below, but it only sizes the map, so
        // adding a column without raising it does not break the check. The third argument is true
        // exactly for the columns declared NOT NULL in createAllTables(), and the fourth is 1 only on the
        // primary key `uid`. Both must stay in step with the CREATE statement, or equals fails.
        final HashMap<String, TableInfo.Column> _columnsTabUser = new HashMap<String, TableInfo.Column>(19);
        // The arguments are name, declared type, not-null flag, primary-key position, default
        // value, and a trailing 1 used on every column. The null default reflects that no column
        // in createAllTables() has a DEFAULT clause.
        _columnsTabUser.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 0, null, 1));
        _columnsTabUser.put("token_type", new TableInfo.Column("token_type", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsTabUser.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("hospital", new TableInfo.Column("hospital", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("weChatNickName", new TableInfo.Column("weChatNickName", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("unionid", new TableInfo.Column("unionid", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("openid", new TableInfo.Column("openid", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("roleId", new TableInfo.Column("roleId", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("headUrl", new TableInfo.Column("headUrl", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("settedPassword", new TableInfo.Column("settedPassword", "INTEGER", true, 0, null, 1));
        _columnsTabUser.put("bpLoginOrSignUpDesc", new TableInfo.Column("bpLoginOrSignUpDesc", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("privateMessageStatus", new TableInfo.Column("privateMessageStatus", "INTEGER", false, 0, null, 1));
        // Empty for every table, because createAllTables() declares no foreign key or index anywhere. An index
        // or foreign key added in createAllTables() has to be added to the matching set here as well.
        final HashSet _foreignKeysTabUser = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTabUser = new HashSet<TableInfo.Index>(0);
        // TableInfo.equals compares this table's name, column map and key and index sets with what
        // read() returns.
        final TableInfo _infoTabUser = new TableInfo("tab_user", _columnsTabUser, _foreignKeysTabUser, _indicesTabUser);
        // Reads the table's actual columns, keys and indices from the open database, so the check
        // reflects the file on disk rather than the entity classes.
        final TableInfo _existingTabUser = TableInfo.read(db, "tab_user");
        // Returns on the first mismatch, so later tables are not checked and the message names
        // only this table, with the expected and found descriptions side by side. Tables are
        // checked in the same order in which createAllTables() creates them.
        if (! _infoTabUser.equals(_existingTabUser)) {
          // For example, if an old file's tab_user lacked privateMessageStatus, the Found part
          // would list eighteen columns against the nineteen expected, and the open is rejected
          // with this text.
          return new RoomOpenHelper.ValidationResult(false, "tab_user(cn.org.dalrifen.lib_common.db.user.UserBean).\n"
                  + " Expected:\n" + _infoTabUser + "\n"
                  + " Found:\n" + _existingTabUser);
        }
        // Capacity 9 matches the nine columns of tab_scanHistory.
        final HashMap<String, TableInfo.Column> _columnsTabScanHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsTabScanHistory.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, 1));
        // id is a primary key like uid in tab_user. Nothing passed here mentions the AUTOINCREMENT
        // that createAllTables() adds to it.
        _columnsTabScanHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTabScanHistory.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
        _columnsTabScanHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsTabScanHistory.put("contentTitle", new TableInfo.Column("contentTitle", "TEXT", false, 0, null, 1));
        _columnsTabScanHistory.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, 1));
        _columnsTabScanHistory.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, 1));
        _columnsTabScanHistory.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
        _columnsTabScanHistory.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTabScanHistory = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTabScanHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabScanHistory = new TableInfo("tab_scanHistory", _columnsTabScanHistory, _foreignKeysTabScanHistory, _indicesTabScanHistory);
        final TableInfo _existingTabScanHistory = TableInfo.read(db, "tab_scanHistory");
        if (! _infoTabScanHistory.equals(_existingTabScanHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_scanHistory(cn.org.dalrifen.lib_common.db.scan.ScanHistory).\n"
                  + " Expected:\n" + _infoTabScanHistory + "\n"
                  + " Found:\n" + _existingTabScanHistory);
        }
        // guide_newest is the first of several two-column tables with a TEXT key and a nullable
        // TEXT value. They differ only in table and key names, so each needs its own block.
        final HashMap<String, TableInfo.Column> _columnsGuideNewest = new HashMap<String, TableInfo.Column>(2);
        _columnsGuideNewest.put("guide_id", new TableInfo.Column("guide_id", "TEXT", true, 1, null, 1));
        _columnsGuideNewest.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysGuideNewest = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesGuideNewest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuideNewest = new TableInfo("guide_newest", _columnsGuideNewest, _foreignKeysGuideNewest, _indicesGuideNewest);
        final TableInfo _existingGuideNewest = TableInfo.read(db, "guide_newest");
        if (! _infoGuideNewest.equals(_existingGuideNewest)) {
          return new RoomOpenHelper.ValidationResult(false, "guide_newest(cn.org.dalrifen.lib_common.db.cache.guide.CacheNewestBean).\n"
                  + " Expected:\n" + _infoGuideNewest + "\n"
                  + " Found:\n" + _existingGuideNewest);
        }
        // Only userId is NOT NULL and the key; the six other columns accept null, as in
        // createAllTables().
        final HashMap<String, TableInfo.Column> _columnsGuideDepartmentFilter = new HashMap<String, TableInfo.Column>(7);
        _columnsGuideDepartmentFilter.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsGuideDepartmentFilter.put("departUUid", new TableInfo.Column("departUUid", "TEXT", false, 0, null, 1));
        _columnsGuideDepartmentFilter.put("sortUUid", new TableInfo.Column("sortUUid", "TEXT", false, 0, null, 1));
        _columnsGuideDepartmentFilter.put("departName", new TableInfo.Column("departName", "TEXT", false, 0, null, 1));
        _columnsGuideDepartmentFilter.put("sortName", new TableInfo.Column("sortName", "TEXT", false, 0, null, 1));
        _columnsGuideDepartmentFilter.put("languageId", new TableInfo.Column("languageId", "TEXT", false, 0, null, 1));
        _columnsGuideDepartmentFilter.put("languageName", new TableInfo.Column("languageName", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysGuideDepartmentFilter = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesGuideDepartmentFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuideDepartmentFilter = new TableInfo("guide_departmentFilter", _columnsGuideDepartmentFilter, _foreignKeysGuideDepartmentFilter, _indicesGuideDepartmentFilter);
        final TableInfo _existingGuideDepartmentFilter = TableInfo.read(db, "guide_departmentFilter");
        if (! _infoGuideDepartmentFilter.equals(_existingGuideDepartmentFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "guide_departmentFilter(cn.org.dalrifen.lib_common.db.cache.guide.CacheDepartmentBean).\n"
                  + " Expected:\n" + _infoGuideDepartmentFilter + "\n"
                  + " Found:\n" + _existingGuideDepartmentFilter);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeNews = new HashMap<String, TableInfo.Column>(2);
        _columnsHomeNews.put("news_id", new TableInfo.Column("news_id", "TEXT", true, 1, null, 1));
        _columnsHomeNews.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHomeNews = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesHomeNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeNews = new TableInfo("home_news", _columnsHomeNews, _foreignKeysHomeNews, _indicesHomeNews);
        final TableInfo _existingHomeNews = TableInfo.read(db, "home_news");
        if (! _infoHomeNews.equals(_existingHomeNews)) {
          return new RoomOpenHelper.ValidationResult(false, "home_news(cn.org.dalrifen.lib_common.db.cache.news.CacheNewsBean).\n"
                  + " Expected:\n" + _infoHomeNews + "\n"
                  + " Found:\n" + _existingHomeNews);
        }
        // journal keys on a TEXT id. journal_type below reuses the column name id but as INTEGER,
        // and each block checks its own type.
        final HashMap<String, TableInfo.Column> _columnsJournal = new HashMap<String, TableInfo.Column>(2);
        _columnsJournal.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsJournal.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysJournal = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesJournal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJournal = new TableInfo("journal", _columnsJournal, _foreignKeysJournal, _indicesJournal);
        final TableInfo _existingJournal = TableInfo.read(db, "journal");
        if (! _infoJournal.equals(_existingJournal)) {
          return new RoomOpenHelper.ValidationResult(false, "journal(cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalBean).\n"
                  + " Expected:\n" + _infoJournal + "\n"
                  + " Found:\n" + _existingJournal);
        }
        // INTEGER here must match the INTEGER key of journal_type in createAllTables(). Declaring
        // it TEXT in only one of the two places fails validation for existing files.
        final HashMap<String, TableInfo.Column> _columnsJournalType = new HashMap<String, TableInfo.Column>(2);
        _columnsJournalType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsJournalType.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysJournalType = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesJournalType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJournalType = new TableInfo("journal_type", _columnsJournalType, _foreignKeysJournalType, _indicesJournalType);
        final TableInfo _existingJournalType = TableInfo.read(db, "journal_type");
        if (! _infoJournalType.equals(_existingJournalType)) {
          return new RoomOpenHelper.ValidationResult(false, "journal_type(cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalTypeBean).\n"
                  + " Expected:\n" + _infoJournalType + "\n"
                  + " Found:\n" + _existingJournalType);
        }
        // The key column is literally named key, which createAllTables() backquotes in its SQL.
        final HashMap<String, TableInfo.Column> _columnsJournalHistorySearch = new HashMap<String, TableInfo.Column>(2);
        _columnsJournalHistorySearch.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsJournalHistorySearch.put("searchWord", new TableInfo.Column("searchWord", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysJournalHistorySearch = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesJournalHistorySearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJournalHistorySearch = new TableInfo("journal_history_search", _columnsJournalHistorySearch, _foreignKeysJournalHistorySearch, _indicesJournalHistorySearch);
        final TableInfo _existingJournalHistorySearch = TableInfo.read(db, "journal_history_search");
        if (! _infoJournalHistorySearch.equals(_existingJournalHistorySearch)) {
          return new RoomOpenHelper.ValidationResult(false, "journal_history_search(cn.org.dalrifen.lib_common.db.cache.search.CacheHistorySearchBean).\n"
                  + " Expected:\n" + _infoJournalHistorySearch + "\n"
                  + " Found:\n" + _existingJournalHistorySearch);
        }
        // Capacity 7 equals the seven columns of journal_html.
        final HashMap<String, TableInfo.Column> _columnsJournalHtml = new HashMap<String, TableInfo.Column>(7);
        _columnsJournalHtml.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsJournalHtml.put("bpContentType", new TableInfo.Column("bpContentType", "TEXT", false, 0, null, 1));
        // contentType, status, updateTime and accessTime are NOT NULL both here and in createAllTables(), so
        // their third argument is true.
        _columnsJournalHtml.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, 1));
        _columnsJournalHtml.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
        _columnsJournalHtml.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsJournalHtml.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsJournalHtml.put("accessTime", new TableInfo.Column("accessTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJournalHtml = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesJournalHtml = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJournalHtml = new TableInfo("journal_html", _columnsJournalHtml, _foreignKeysJournalHtml, _indicesJournalHtml);
        final TableInfo _existingJournalHtml = TableInfo.read(db, "journal_html");
        if (! _infoJournalHtml.equals(_existingJournalHtml)) {
          return new RoomOpenHelper.ValidationResult(false, "journal_html(cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBean).\n"
                  + " Expected:\n" + _infoJournalHtml + "\n"
                  + " Found:\n" + _existingJournalHtml);
        }
        // drug_detail_html repeats journal_html's NOT NULL status, updateTime and accessTime. It
        // has no contentType or bpContentType and adds drugFieldList.
        final HashMap<String, TableInfo.Column> _columnsDrugDetailHtml = new HashMap<String, TableInfo.Column>(6);
        _columnsDrugDetailHtml.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsDrugDetailHtml.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
        _columnsDrugDetailHtml.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsDrugDetailHtml.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsDrugDetailHtml.put("accessTime", new TableInfo.Column("accessTime", "INTEGER", true, 0, null, 1));
        _columnsDrugDetailHtml.put("drugFieldList", new TableInfo.Column("drugFieldList", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDrugDetailHtml = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDrugDetailHtml = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrugDetailHtml = new TableInfo("drug_detail_html", _columnsDrugDetailHtml, _foreignKeysDrugDetailHtml, _indicesDrugDetailHtml);
        final TableInfo _existingDrugDetailHtml = TableInfo.read(db, "drug_detail_html");
        if (! _infoDrugDetailHtml.equals(_existingDrugDetailHtml)) {
          return new RoomOpenHelper.ValidationResult(false, "drug_detail_html(cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean).\n"
                  + " Expected:\n" + _infoDrugDetailHtml + "\n"
                  + " Found:\n" + _existingDrugDetailHtml);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeColumn = new HashMap<String, TableInfo.Column>(2);
        _columnsHomeColumn.put("column_id", new TableInfo.Column("column_id", "TEXT", true, 1, null, 1));
        _columnsHomeColumn.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHomeColumn = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesHomeColumn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeColumn = new TableInfo("home_column", _columnsHomeColumn, _foreignKeysHomeColumn, _indicesHomeColumn);
        final TableInfo _existingHomeColumn = TableInfo.read(db, "home_column");
        if (! _infoHomeColumn.equals(_existingHomeColumn)) {
          return new RoomOpenHelper.ValidationResult(false, "home_column(cn.org.dalrifen.lib_common.db.cache.home.CacheColumnBean).\n"
                  + " Expected:\n" + _infoHomeColumn + "\n"
                  + " Found:\n" + _existingHomeColumn);
        }
        final HashMap<String, TableInfo.Column> _columnsEvidenceCatalog = new HashMap<String, TableInfo.Column>(2);
        _columnsEvidenceCatalog.put("catalog_id", new TableInfo.Column("catalog_id", "TEXT", true, 1, null, 1));
        _columnsEvidenceCatalog.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysEvidenceCatalog = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesEvidenceCatalog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvidenceCatalog = new TableInfo("evidence_catalog", _columnsEvidenceCatalog, _foreignKeysEvidenceCatalog, _indicesEvidenceCatalog);
        final TableInfo _existingEvidenceCatalog = TableInfo.read(db, "evidence_catalog");
        if (! _infoEvidenceCatalog.equals(_existingEvidenceCatalog)) {
          return new RoomOpenHelper.ValidationResult(false, "evidence_catalog(cn.org.dalrifen.lib_common.db.cache.evidence.CacheCatalogBean).\n"
                  + " Expected:\n" + _infoEvidenceCatalog + "\n"
                  + " Found:\n" + _existingEvidenceCatalog);
        }
        // The false flags on status, updateTime and accessTime mirror their nullable declaration
        // in createAllTables(). Switching them to true without adding NOT NULL there, or the other
        // way round, makes every open of an existing file fail here.
        final HashMap<String, TableInfo.Column> _columnsEvidenceDetailHtml = new HashMap<String, TableInfo.Column>(8);
        _columnsEvidenceDetailHtml.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsEvidenceDetailHtml.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
        _columnsEvidenceDetailHtml.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsEvidenceDetailHtml.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, 1));
        _columnsEvidenceDetailHtml.put("accessTime", new TableInfo.Column("accessTime", "INTEGER", false, 0, null, 1));
        _columnsEvidenceDetailHtml.put("cname", new TableInfo.Column("cname", "TEXT", false, 0, null, 1));
        _columnsEvidenceDetailHtml.put("ename", new TableInfo.Column("ename", "TEXT", false, 0, null, 1));
        _columnsEvidenceDetailHtml.put("evidenceFieldList", new TableInfo.Column("evidenceFieldList", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysEvidenceDetailHtml = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesEvidenceDetailHtml = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvidenceDetailHtml = new TableInfo("evidence_detail_html", _columnsEvidenceDetailHtml, _foreignKeysEvidenceDetailHtml, _indicesEvidenceDetailHtml);
        final TableInfo _existingEvidenceDetailHtml = TableInfo.read(db, "evidence_detail_html");
        if (! _infoEvidenceDetailHtml.equals(_existingEvidenceDetailHtml)) {
          return new RoomOpenHelper.ValidationResult(false, "evidence_detail_html(cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBean).\n"
                  + " Expected:\n" + _infoEvidenceDetailHtml + "\n"
                  + " Found:\n" + _existingEvidenceDetailHtml);
        }
        final HashMap<String, TableInfo.Column> _columnsLiteratureList = new HashMap<String, TableInfo.Column>(2);
        _columnsLiteratureList.put("literature_id", new TableInfo.Column("literature_id", "TEXT", true, 1, null, 1));
        _columnsLiteratureList.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysLiteratureList = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesLiteratureList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiteratureList = new TableInfo("literature_list", _columnsLiteratureList, _foreignKeysLiteratureList, _indicesLiteratureList);
        final TableInfo _existingLiteratureList = TableInfo.read(db, "literature_list");
        if (! _infoLiteratureList.equals(_existingLiteratureList)) {
          return new RoomOpenHelper.ValidationResult(false, "literature_list(cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureBean).\n"
                  + " Expected:\n" + _infoLiteratureList + "\n"
                  + " Found:\n" + _existingLiteratureList);
        }
        // literature_read is the last table checked, so a mismatch here is reported only when all
        // fourteen earlier tables matched.
        final HashMap<String, TableInfo.Column> _columnsLiteratureRead = new HashMap<String, TableInfo.Column>(4);
        // The primary key position is 1 here even though createAllTables() declares the column with
        // AUTOINCREMENT.
        _columnsLiteratureRead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLiteratureRead.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsLiteratureRead.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 0, null, 1));
        _columnsLiteratureRead.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLiteratureRead = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesLiteratureRead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiteratureRead = new TableInfo("literature_read", _columnsLiteratureRead, _foreignKeysLiteratureRead, _indicesLiteratureRead);
        final TableInfo _existingLiteratureRead = TableInfo.read(db, "literature_read");
        if (! _infoLiteratureRead.equals(_existingLiteratureRead)) {
          return new RoomOpenHelper.ValidationResult(false, "literature_read(cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureReadeBean).\n"
                  + " Expected:\n" + _infoLiteratureRead + "\n"
                  + " Found:\n" + _existingLiteratureRead);
        }
        // Reached only when all fifteen comparisons matched; the null message goes with the valid
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so nothing runs after migrations, and the triggers removed in onPreMigrate()
      // are not recreated here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "fc93f641e25a507cf6bef56e2eb2f893", "00c292e81a61373b2259b5e14b9e127d");
    // The context comes from the configuration. The null check below runs only after the delegate
    // has been constructed, so a missing context throws before any factory or file is touched.
    final Context context = configuration.context;
    // name is not checked, and whatever it holds, including null, goes straight into the helper
    // configuration.
    final String name = configuration.name;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper receives _openCallback, so the delegate methods above run only when the returned
    // helper opens the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false);
    // The configured factory decides which concrete SQLite helper is used, and this method returns
    // it without opening anything.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties the fifteen tables in one transaction and reclaims the space unless a transaction is
   * still open afterwards.
   */
  @Override
  public void clearAllTables() {
    // Fails fast on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    // Getting the writable database opens the file. On first access this can run
    // createAllTables(), a migration or validation before the deletes below.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fifteen DELETE statements share this one transaction, so other connections see either
      // every table still full or every table empty.
      super.beginTransaction();
      // DELETE removes rows but keeps the tables, their columns and room_master_table, so the
      // schema check on the next open still passes.
      _db.execSQL("DELETE FROM `tab_user`");
      _db.execSQL("DELETE FROM `tab_scanHistory`");
      _db.execSQL("DELETE FROM `guide_newest`");
      _db.execSQL("DELETE FROM `guide_departmentFilter`");
      _db.execSQL("DELETE FROM `home_news`");
      _db.execSQL("DELETE FROM `journal`");
      _db.execSQL("DELETE FROM `journal_type`");
      _db.execSQL("DELETE FROM `journal_history_search`");
      _db.execSQL("DELETE FROM `journal_html`");
      _db.execSQL("DELETE FROM `drug_detail_html`");
      _db.execSQL("DELETE FROM `home_column`");
      _db.execSQL("DELETE FROM `evidence_catalog`");
      _db.execSQL("DELETE FROM `evidence_detail_html`");
      _db.execSQL("DELETE FROM `literature_list`");
      _db.execSQL("DELETE FROM `literature_read`");
      // Without this mark, endTransaction() rolls everything back. An exception from any DELETE
      // skips it, so a failed clear leaves all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed even after a failed DELETE.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages into the main file. The cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when the caller already had a
      // transaction open around this call, because endTransaction() then only closed the inner
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No automatic migrations. The list is empty and, coming from Arrays.asList, fixed in size, so
   * callers cannot add to it.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Returns a new, empty, mutable set on each call, in line with the empty migration list above.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * All six access interfaces map to an empty list, meaning none of them needs a type converter.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScanHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(JournalHtmlDataSource.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DrugDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EvidenceHtmlDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the first read skips the lock once the field is set, and inside the
   * lock the field is read again because two threads can both pass the outer null check. For
   * example, if threads A and B call this together on a fresh database, A takes the lock and
   * builds one CacheStoreImpl; B then enters, finds the field set, and returns the same object.
   */
  @Override
  public CacheDao getEvidenceDao() {
    if (_evidenceDao != null) {
      return _evidenceDao;
    } else {
      synchronized(this) {
        if(_evidenceDao == null) {
          _evidenceDao = new CacheStoreImpl(this);
        }
        return _evidenceDao;
      }
    }
  }

  /**
   * Same pattern as getEvidenceDao(), building one DrugDaoImpl. It locks on this same instance, so
   * first calls to different getters also wait for each other.
   */
  @Override
  public DrugDao getGuideDao() {
    if (_guideDao != null) {
      return _guideDao;
    } else {
      synchronized(this) {
        if(_guideDao == null) {
          _guideDao = new DrugDaoImpl(this);
        }
        return _guideDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching one EvidenceDetailDaoImpl for the life of this database instance.
   */
  @Override
  public EvidenceHtmlDao getHomeDao() {
    if (_homeDao != null) {
      return _homeDao;
    } else {
      synchronized(this) {
        if(_homeDao == null) {
          _homeDao = new EvidenceDetailDaoImpl(this);
        }
        return _homeDao;
      }
    }
  }

  /**
   * Same lazy pattern. The JournalHtmlDataSourceImpl receives this database and is reused on every
   * later call.
   */
  @Override
  public JournalHtmlDataSource getLiteratureDao() {
    if (_literatureDao != null) {
      return _literatureDao;
    } else {
      synchronized(this) {
        if(_literatureDao == null) {
          _literatureDao = new JournalHtmlDataSourceImpl(this);
        }
        return _literatureDao;
      }
    }
  }

  /**
   * Same lazy pattern, building one ScanHistoryDaoImpl.
   */
  @Override
  public ScanHistoryDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new ScanHistoryDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy pattern, building one UserDaoImpl. Like the other five fields, this one is never
   * reset, so clearAllTables() empties the data but the cached object stays.
   */
  @Override
  public UserDao getJournalDao() {
    if (_journalDao != null) {
      return _journalDao;
    } else {
      synchronized(this) {
        if(_journalDao == null) {
          _journalDao = new UserDaoImpl(this);
        }
        return _journalDao;
      }
    }
  }
}
