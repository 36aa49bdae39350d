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
import app.listener3.g0_2;
import app.listener3.l_2;
import app.listener3.s_2;
import app.db.scan.ScanHistoryDao;
import app.db.scan.ScanHistoryDaoImpl;
import u0.f_2;
import app.user2.UserDao;
import app.user2.UserDaoImpl;

/**
 * Holds one lazily built instance of each of six DAO types and describes the fifteen tables of
 * this database. Each getter returns the type in its own signature, e.g. getEvidenceDao returns a
 * CacheDao backed by CacheStoreImpl, so look a DAO up by that type and not by the getter or field
 * name.
 */
public final class ToolDatabase_Impl extends ToolDatabase {
  /**
   * Volatile so that a thread reading a non-null value outside the lock in the getter sees a fully
   * constructed object and never a partly built one.
   */
  public volatile CacheDao _evidenceDao;

  public volatile DrugDao _guideDao;

  public volatile EvidenceHtmlDao _homeDao;

  public volatile JournalHtmlDataSource _literatureDao;

  public volatile ScanHistoryDao _userDao;

  public volatile UserDao _journalDao;

  @Override
  public s_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These fifteen names must be the same set that a() creates and b() drops. A table added to
    // one list only is created but not listed here, or listed but never dropped.
    return new s_2(this, _shadowTablesMap, _viewTables, "tab_user","tab_scanHistory","guide_newest","guide_departmentFilter","home_news","journal","journal_type","journal_history_search","journal_html","drug_detail_html","home_column","evidence_catalog","evidence_detail_html","literature_list","literature_read");
  }

  @Override
  public v0.b_2 d(l_2 configuration) {
    // The first string after the callback is the same literal that a() writes into
    // room_master_table. Keep the two identical whenever either one changes.
    final g0_2 _openCallback = new g0_2(configuration, new g0_2.a_2(7) {
      @Override
      public void a(v0.a_2 db) {
        // IF NOT EXISTS lets this run against a database that already has some of the tables
        // without failing. An existing table keeps its old columns, and only the check in g()
        // would notice the difference.
        db.p("CREATE TABLE IF NOT EXISTS `tab_user` (`access_token` TEXT NOT NULL, `token_type` TEXT, `refresh_token` TEXT, `uid` INTEGER NOT NULL, `nickName` TEXT, `userName` TEXT, `phone` TEXT, `name` TEXT, `hospital` TEXT, `weChatNickName` TEXT, `unionid` TEXT, `openid` TEXT, `roleId` TEXT, `headUrl` TEXT, `title` TEXT, `email` TEXT, `settedPassword` INTEGER NOT NULL, `bpLoginOrSignUpDesc` TEXT, `privateMessageStatus` INTEGER, PRIMARY KEY(`uid`))");
        // With AUTOINCREMENT, SQLite never hands out the id of a deleted row again, so ids only
        // grow.
        db.p("CREATE TABLE IF NOT EXISTS `tab_scanHistory` (`itemType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `contentTitle` TEXT, `contentType` INTEGER NOT NULL, `contentId` TEXT, `extra` TEXT, `domain` TEXT)");
        db.p("CREATE TABLE IF NOT EXISTS `guide_newest` (`guide_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`guide_id`))");
        db.p("CREATE TABLE IF NOT EXISTS `guide_departmentFilter` (`userId` TEXT NOT NULL, `departUUid` TEXT, `sortUUid` TEXT, `departName` TEXT, `sortName` TEXT, `languageId` TEXT, `languageName` TEXT, PRIMARY KEY(`userId`))");
        db.p("CREATE TABLE IF NOT EXISTS `home_news` (`news_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`news_id`))");
        db.p("CREATE TABLE IF NOT EXISTS `journal` (`id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        db.p("CREATE TABLE IF NOT EXISTS `journal_type` (`id` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        db.p("CREATE TABLE IF NOT EXISTS `journal_history_search` (`key` TEXT NOT NULL, `searchWord` TEXT, PRIMARY KEY(`key`))");
        db.p("CREATE TABLE IF NOT EXISTS `journal_html` (`uuid` TEXT NOT NULL, `bpContentType` TEXT, `contentType` INTEGER NOT NULL, `detail` TEXT, `status` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `accessTime` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        db.p("CREATE TABLE IF NOT EXISTS `drug_detail_html` (`uuid` TEXT NOT NULL, `detail` TEXT, `status` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `accessTime` INTEGER NOT NULL, `drugFieldList` TEXT, PRIMARY KEY(`uuid`))");
        db.p("CREATE TABLE IF NOT EXISTS `home_column` (`column_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`column_id`))");
        db.p("CREATE TABLE IF NOT EXISTS `evidence_catalog` (`catalog_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`catalog_id`))");
        db.p("CREATE TABLE IF NOT EXISTS `evidence_detail_html` (`uuid` TEXT NOT NULL, `detail` TEXT, `status` INTEGER, `updateTime` INTEGER, `accessTime` INTEGER, `cname` TEXT, `ename` TEXT, `evidenceFieldList` TEXT, PRIMARY KEY(`uuid`))");
        db.p("CREATE TABLE IF NOT EXISTS `literature_list` (`literature_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`literature_id`))");
        db.p("CREATE TABLE IF NOT EXISTS `literature_read` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL)");
        // room_master_table is created after every data table, and b() does not drop it.
        db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, so running a() twice overwrites
        // the stored hash instead of adding a second row.
        db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc93f641e25a507cf6bef56e2eb2f893')");
      }

      @Override
      public void b(v0.a_2 db) {
        // IF EXISTS lets this run even when some tables were never created. The list matches a()
        // table for table, except room_master_table, which stays.
        db.p("DROP TABLE IF EXISTS `tab_user`");
        db.p("DROP TABLE IF EXISTS `tab_scanHistory`");
        db.p("DROP TABLE IF EXISTS `guide_newest`");
        db.p("DROP TABLE IF EXISTS `guide_departmentFilter`");
        db.p("DROP TABLE IF EXISTS `home_news`");
        db.p("DROP TABLE IF EXISTS `journal`");
        db.p("DROP TABLE IF EXISTS `journal_type`");
        db.p("DROP TABLE IF EXISTS `journal_history_search`");
        db.p("DROP TABLE IF EXISTS `journal_html`");
        db.p("DROP TABLE IF EXISTS `drug_detail_html`");
        db.p("DROP TABLE IF EXISTS `home_column`");
        db.p("DROP TABLE IF EXISTS `evidence_catalog`");
        db.p("DROP TABLE IF EXISTS `evidence_detail_html`");
        db.p("DROP TABLE IF EXISTS `literature_list`");
        db.p("DROP TABLE IF EXISTS `literature_read`");
        if (ToolDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = ToolDatabase_Impl.this.g.size(); _i < _size; _i++) {
            ToolDatabase_Impl.this.g.get(_i);
          }
        }
      }

      @Override
      public void c(v0.a_2 db) {
        // Skipped entirely when g is null. The size is read once before the loop, so elements
        // appended during the loop are not visited.
        if (ToolDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = ToolDatabase_Impl.this.g.size(); _i < _size; _i++) {
            ToolDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(v0.a_2 db) {
        // Remember the opened database before notifying the registered callbacks
        ToolDatabase_Impl.this.a_5 = db;
        ToolDatabase_Impl.this.k(db);
        if (ToolDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = ToolDatabase_Impl.this.g.size(); _i < _size; _i++) {
            ToolDatabase_Impl.this.g.get(_i);
          }
        }
      }

      @Override
      public void f(v0.a_2 db) {
        u0.c_2.a(db);
      }

      // Compares every table's expected schema with the one found in the database
      @Override
      public g0_2.b_2 g(v0.a_2 db) {
        // The capacity 19 equals the number of columns put below, but it only sizes the map, so
        // adding a column without raising it does not break the check. The third argument is true
        // exactly for the columns declared NOT NULL in a(), and the fourth is 1 only on the
        // primary key `uid`. Both must stay in step with the CREATE statement, or equals fails.
        final HashMap<String, f_2.a_2> _columnsTabUser = new HashMap<String, f_2.a_2>(19);
        _columnsTabUser.put("access_token", new f_2.a_2("access_token", "TEXT", true, 0, null, 1));
        _columnsTabUser.put("token_type", new f_2.a_2("token_type", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("refresh_token", new f_2.a_2("refresh_token", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsTabUser.put("nickName", new f_2.a_2("nickName", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("userName", new f_2.a_2("userName", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("phone", new f_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("hospital", new f_2.a_2("hospital", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("weChatNickName", new f_2.a_2("weChatNickName", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("unionid", new f_2.a_2("unionid", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("openid", new f_2.a_2("openid", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("roleId", new f_2.a_2("roleId", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("headUrl", new f_2.a_2("headUrl", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("email", new f_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("settedPassword", new f_2.a_2("settedPassword", "INTEGER", true, 0, null, 1));
        _columnsTabUser.put("bpLoginOrSignUpDesc", new f_2.a_2("bpLoginOrSignUpDesc", "TEXT", false, 0, null, 1));
        _columnsTabUser.put("privateMessageStatus", new f_2.a_2("privateMessageStatus", "INTEGER", false, 0, null, 1));
        // Empty for every table, because a() declares no foreign key or index anywhere. An index
        // or foreign key added in a() has to be added to the matching set here as well.
        final HashSet _foreignKeysTabUser = new HashSet(0);
        final HashSet<f_2.d_2> _indicesTabUser = new HashSet<f_2.d_2>(0);
        final f_2 _infoTabUser = new f_2("tab_user", _columnsTabUser, _foreignKeysTabUser, _indicesTabUser);
        final f_2 _existingTabUser = f_2.a(db, "tab_user");
        // Returns on the first mismatch, so later tables are not checked and the message names
        // only this table, with the expected and found descriptions side by side. Tables are
        // checked in the same order in which a() creates them.
        if (! _infoTabUser.equals(_existingTabUser)) {
          return new g0_2.b_2(false, "tab_user(cn.org.dalrifen.lib_common.db.user.UserBean).\n"
                  + " Expected:\n" + _infoTabUser + "\n"
                  + " Found:\n" + _existingTabUser);
        }
        final HashMap<String, f_2.a_2> _columnsTabScanHistory = new HashMap<String, f_2.a_2>(9);
        _columnsTabScanHistory.put("itemType", new f_2.a_2("itemType", "INTEGER", true, 0, null, 1));
        // id is a primary key like uid in tab_user. Nothing passed here mentions the AUTOINCREMENT
        // that a() adds to it.
        _columnsTabScanHistory.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTabScanHistory.put("uid", new f_2.a_2("uid", "INTEGER", true, 0, null, 1));
        _columnsTabScanHistory.put("updateTime", new f_2.a_2("updateTime", "INTEGER", true, 0, null, 1));
        _columnsTabScanHistory.put("contentTitle", new f_2.a_2("contentTitle", "TEXT", false, 0, null, 1));
        _columnsTabScanHistory.put("contentType", new f_2.a_2("contentType", "INTEGER", true, 0, null, 1));
        _columnsTabScanHistory.put("contentId", new f_2.a_2("contentId", "TEXT", false, 0, null, 1));
        _columnsTabScanHistory.put("extra", new f_2.a_2("extra", "TEXT", false, 0, null, 1));
        _columnsTabScanHistory.put("domain", new f_2.a_2("domain", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTabScanHistory = new HashSet(0);
        final HashSet<f_2.d_2> _indicesTabScanHistory = new HashSet<f_2.d_2>(0);
        final f_2 _infoTabScanHistory = new f_2("tab_scanHistory", _columnsTabScanHistory, _foreignKeysTabScanHistory, _indicesTabScanHistory);
        final f_2 _existingTabScanHistory = f_2.a(db, "tab_scanHistory");
        if (! _infoTabScanHistory.equals(_existingTabScanHistory)) {
          return new g0_2.b_2(false, "tab_scanHistory(cn.org.dalrifen.lib_common.db.scan.ScanHistory).\n"
                  + " Expected:\n" + _infoTabScanHistory + "\n"
                  + " Found:\n" + _existingTabScanHistory);
        }
        final HashMap<String, f_2.a_2> _columnsGuideNewest = new HashMap<String, f_2.a_2>(2);
        _columnsGuideNewest.put("guide_id", new f_2.a_2("guide_id", "TEXT", true, 1, null, 1));
        _columnsGuideNewest.put("value", new f_2.a_2("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysGuideNewest = new HashSet(0);
        final HashSet<f_2.d_2> _indicesGuideNewest = new HashSet<f_2.d_2>(0);
        final f_2 _infoGuideNewest = new f_2("guide_newest", _columnsGuideNewest, _foreignKeysGuideNewest, _indicesGuideNewest);
        final f_2 _existingGuideNewest = f_2.a(db, "guide_newest");
        if (! _infoGuideNewest.equals(_existingGuideNewest)) {
          return new g0_2.b_2(false, "guide_newest(cn.org.dalrifen.lib_common.db.cache.guide.CacheNewestBean).\n"
                  + " Expected:\n" + _infoGuideNewest + "\n"
                  + " Found:\n" + _existingGuideNewest);
        }
        final HashMap<String, f_2.a_2> _columnsGuideDepartmentFilter = new HashMap<String, f_2.a_2>(7);
        _columnsGuideDepartmentFilter.put("userId", new f_2.a_2("userId", "TEXT", true, 1, null, 1));
        _columnsGuideDepartmentFilter.put("departUUid", new f_2.a_2("departUUid", "TEXT", false, 0, null, 1));
        _columnsGuideDepartmentFilter.put("sortUUid", new f_2.a_2("sortUUid", "TEXT", false, 0, null, 1));
        _columnsGuideDepartmentFilter.put("departName", new f_2.a_2("departName", "TEXT", false, 0, null, 1));
        _columnsGuideDepartmentFilter.put("sortName", new f_2.a_2("sortName", "TEXT", false, 0, null, 1));
        _columnsGuideDepartmentFilter.put("languageId", new f_2.a_2("languageId", "TEXT", false, 0, null, 1));
        _columnsGuideDepartmentFilter.put("languageName", new f_2.a_2("languageName", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysGuideDepartmentFilter = new HashSet(0);
        final HashSet<f_2.d_2> _indicesGuideDepartmentFilter = new HashSet<f_2.d_2>(0);
        final f_2 _infoGuideDepartmentFilter = new f_2("guide_departmentFilter", _columnsGuideDepartmentFilter, _foreignKeysGuideDepartmentFilter, _indicesGuideDepartmentFilter);
        final f_2 _existingGuideDepartmentFilter = f_2.a(db, "guide_departmentFilter");
        if (! _infoGuideDepartmentFilter.equals(_existingGuideDepartmentFilter)) {
          return new g0_2.b_2(false, "guide_departmentFilter(cn.org.dalrifen.lib_common.db.cache.guide.CacheDepartmentBean).\n"
                  + " Expected:\n" + _infoGuideDepartmentFilter + "\n"
                  + " Found:\n" + _existingGuideDepartmentFilter);
        }
        final HashMap<String, f_2.a_2> _columnsHomeNews = new HashMap<String, f_2.a_2>(2);
        _columnsHomeNews.put("news_id", new f_2.a_2("news_id", "TEXT", true, 1, null, 1));
        _columnsHomeNews.put("value", new f_2.a_2("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHomeNews = new HashSet(0);
        final HashSet<f_2.d_2> _indicesHomeNews = new HashSet<f_2.d_2>(0);
        final f_2 _infoHomeNews = new f_2("home_news", _columnsHomeNews, _foreignKeysHomeNews, _indicesHomeNews);
        final f_2 _existingHomeNews = f_2.a(db, "home_news");
        if (! _infoHomeNews.equals(_existingHomeNews)) {
          return new g0_2.b_2(false, "home_news(cn.org.dalrifen.lib_common.db.cache.news.CacheNewsBean).\n"
                  + " Expected:\n" + _infoHomeNews + "\n"
                  + " Found:\n" + _existingHomeNews);
        }
        final HashMap<String, f_2.a_2> _columnsJournal = new HashMap<String, f_2.a_2>(2);
        _columnsJournal.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsJournal.put("value", new f_2.a_2("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysJournal = new HashSet(0);
        final HashSet<f_2.d_2> _indicesJournal = new HashSet<f_2.d_2>(0);
        final f_2 _infoJournal = new f_2("journal", _columnsJournal, _foreignKeysJournal, _indicesJournal);
        final f_2 _existingJournal = f_2.a(db, "journal");
        if (! _infoJournal.equals(_existingJournal)) {
          return new g0_2.b_2(false, "journal(cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalBean).\n"
                  + " Expected:\n" + _infoJournal + "\n"
                  + " Found:\n" + _existingJournal);
        }
        final HashMap<String, f_2.a_2> _columnsJournalType = new HashMap<String, f_2.a_2>(2);
        _columnsJournalType.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsJournalType.put("value", new f_2.a_2("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysJournalType = new HashSet(0);
        final HashSet<f_2.d_2> _indicesJournalType = new HashSet<f_2.d_2>(0);
        final f_2 _infoJournalType = new f_2("journal_type", _columnsJournalType, _foreignKeysJournalType, _indicesJournalType);
        final f_2 _existingJournalType = f_2.a(db, "journal_type");
        if (! _infoJournalType.equals(_existingJournalType)) {
          return new g0_2.b_2(false, "journal_type(cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalTypeBean).\n"
                  + " Expected:\n" + _infoJournalType + "\n"
                  + " Found:\n" + _existingJournalType);
        }
        final HashMap<String, f_2.a_2> _columnsJournalHistorySearch = new HashMap<String, f_2.a_2>(2);
        _columnsJournalHistorySearch.put("key", new f_2.a_2("key", "TEXT", true, 1, null, 1));
        _columnsJournalHistorySearch.put("searchWord", new f_2.a_2("searchWord", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysJournalHistorySearch = new HashSet(0);
        final HashSet<f_2.d_2> _indicesJournalHistorySearch = new HashSet<f_2.d_2>(0);
        final f_2 _infoJournalHistorySearch = new f_2("journal_history_search", _columnsJournalHistorySearch, _foreignKeysJournalHistorySearch, _indicesJournalHistorySearch);
        final f_2 _existingJournalHistorySearch = f_2.a(db, "journal_history_search");
        if (! _infoJournalHistorySearch.equals(_existingJournalHistorySearch)) {
          return new g0_2.b_2(false, "journal_history_search(cn.org.dalrifen.lib_common.db.cache.search.CacheHistorySearchBean).\n"
                  + " Expected:\n" + _infoJournalHistorySearch + "\n"
                  + " Found:\n" + _existingJournalHistorySearch);
        }
        final HashMap<String, f_2.a_2> _columnsJournalHtml = new HashMap<String, f_2.a_2>(7);
        _columnsJournalHtml.put("uuid", new f_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsJournalHtml.put("bpContentType", new f_2.a_2("bpContentType", "TEXT", false, 0, null, 1));
        // contentType, status, updateTime and accessTime are NOT NULL both here and in a(), so
        // their third argument is true.
        _columnsJournalHtml.put("contentType", new f_2.a_2("contentType", "INTEGER", true, 0, null, 1));
        _columnsJournalHtml.put("detail", new f_2.a_2("detail", "TEXT", false, 0, null, 1));
        _columnsJournalHtml.put("status", new f_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsJournalHtml.put("updateTime", new f_2.a_2("updateTime", "INTEGER", true, 0, null, 1));
        _columnsJournalHtml.put("accessTime", new f_2.a_2("accessTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJournalHtml = new HashSet(0);
        final HashSet<f_2.d_2> _indicesJournalHtml = new HashSet<f_2.d_2>(0);
        final f_2 _infoJournalHtml = new f_2("journal_html", _columnsJournalHtml, _foreignKeysJournalHtml, _indicesJournalHtml);
        final f_2 _existingJournalHtml = f_2.a(db, "journal_html");
        if (! _infoJournalHtml.equals(_existingJournalHtml)) {
          return new g0_2.b_2(false, "journal_html(cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBean).\n"
                  + " Expected:\n" + _infoJournalHtml + "\n"
                  + " Found:\n" + _existingJournalHtml);
        }
        final HashMap<String, f_2.a_2> _columnsDrugDetailHtml = new HashMap<String, f_2.a_2>(6);
        _columnsDrugDetailHtml.put("uuid", new f_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsDrugDetailHtml.put("detail", new f_2.a_2("detail", "TEXT", false, 0, null, 1));
        _columnsDrugDetailHtml.put("status", new f_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsDrugDetailHtml.put("updateTime", new f_2.a_2("updateTime", "INTEGER", true, 0, null, 1));
        _columnsDrugDetailHtml.put("accessTime", new f_2.a_2("accessTime", "INTEGER", true, 0, null, 1));
        _columnsDrugDetailHtml.put("drugFieldList", new f_2.a_2("drugFieldList", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDrugDetailHtml = new HashSet(0);
        final HashSet<f_2.d_2> _indicesDrugDetailHtml = new HashSet<f_2.d_2>(0);
        final f_2 _infoDrugDetailHtml = new f_2("drug_detail_html", _columnsDrugDetailHtml, _foreignKeysDrugDetailHtml, _indicesDrugDetailHtml);
        final f_2 _existingDrugDetailHtml = f_2.a(db, "drug_detail_html");
        if (! _infoDrugDetailHtml.equals(_existingDrugDetailHtml)) {
          return new g0_2.b_2(false, "drug_detail_html(cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean).\n"
                  + " Expected:\n" + _infoDrugDetailHtml + "\n"
                  + " Found:\n" + _existingDrugDetailHtml);
        }
        final HashMap<String, f_2.a_2> _columnsHomeColumn = new HashMap<String, f_2.a_2>(2);
        _columnsHomeColumn.put("column_id", new f_2.a_2("column_id", "TEXT", true, 1, null, 1));
        _columnsHomeColumn.put("value", new f_2.a_2("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHomeColumn = new HashSet(0);
        final HashSet<f_2.d_2> _indicesHomeColumn = new HashSet<f_2.d_2>(0);
        final f_2 _infoHomeColumn = new f_2("home_column", _columnsHomeColumn, _foreignKeysHomeColumn, _indicesHomeColumn);
        final f_2 _existingHomeColumn = f_2.a(db, "home_column");
        if (! _infoHomeColumn.equals(_existingHomeColumn)) {
          return new g0_2.b_2(false, "home_column(cn.org.dalrifen.lib_common.db.cache.home.CacheColumnBean).\n"
                  + " Expected:\n" + _infoHomeColumn + "\n"
                  + " Found:\n" + _existingHomeColumn);
        }
        final HashMap<String, f_2.a_2> _columnsEvidenceCatalog = new HashMap<String, f_2.a_2>(2);
        _columnsEvidenceCatalog.put("catalog_id", new f_2.a_2("catalog_id", "TEXT", true, 1, null, 1));
        _columnsEvidenceCatalog.put("value", new f_2.a_2("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysEvidenceCatalog = new HashSet(0);
        final HashSet<f_2.d_2> _indicesEvidenceCatalog = new HashSet<f_2.d_2>(0);
        final f_2 _infoEvidenceCatalog = new f_2("evidence_catalog", _columnsEvidenceCatalog, _foreignKeysEvidenceCatalog, _indicesEvidenceCatalog);
        final f_2 _existingEvidenceCatalog = f_2.a(db, "evidence_catalog");
        if (! _infoEvidenceCatalog.equals(_existingEvidenceCatalog)) {
          return new g0_2.b_2(false, "evidence_catalog(cn.org.dalrifen.lib_common.db.cache.evidence.CacheCatalogBean).\n"
                  + " Expected:\n" + _infoEvidenceCatalog + "\n"
                  + " Found:\n" + _existingEvidenceCatalog);
        }
        // The capacity 8 matches the eight columns below.
        final HashMap<String, f_2.a_2> _columnsEvidenceDetailHtml = new HashMap<String, f_2.a_2>(8);
        _columnsEvidenceDetailHtml.put("uuid", new f_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsEvidenceDetailHtml.put("detail", new f_2.a_2("detail", "TEXT", false, 0, null, 1));
        // Unlike in journal_html and drug_detail_html, status, updateTime and accessTime are
        // nullable here, matching the CREATE statement for evidence_detail_html. Copying either of
        // those tables' column lists here would make the check fail.
        _columnsEvidenceDetailHtml.put("status", new f_2.a_2("status", "INTEGER", false, 0, null, 1));
        _columnsEvidenceDetailHtml.put("updateTime", new f_2.a_2("updateTime", "INTEGER", false, 0, null, 1));
        _columnsEvidenceDetailHtml.put("accessTime", new f_2.a_2("accessTime", "INTEGER", false, 0, null, 1));
        _columnsEvidenceDetailHtml.put("cname", new f_2.a_2("cname", "TEXT", false, 0, null, 1));
        _columnsEvidenceDetailHtml.put("ename", new f_2.a_2("ename", "TEXT", false, 0, null, 1));
        _columnsEvidenceDetailHtml.put("evidenceFieldList", new f_2.a_2("evidenceFieldList", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysEvidenceDetailHtml = new HashSet(0);
        final HashSet<f_2.d_2> _indicesEvidenceDetailHtml = new HashSet<f_2.d_2>(0);
        final f_2 _infoEvidenceDetailHtml = new f_2("evidence_detail_html", _columnsEvidenceDetailHtml, _foreignKeysEvidenceDetailHtml, _indicesEvidenceDetailHtml);
        final f_2 _existingEvidenceDetailHtml = f_2.a(db, "evidence_detail_html");
        if (! _infoEvidenceDetailHtml.equals(_existingEvidenceDetailHtml)) {
          return new g0_2.b_2(false, "evidence_detail_html(cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBean).\n"
                  + " Expected:\n" + _infoEvidenceDetailHtml + "\n"
                  + " Found:\n" + _existingEvidenceDetailHtml);
        }
        final HashMap<String, f_2.a_2> _columnsLiteratureList = new HashMap<String, f_2.a_2>(2);
        _columnsLiteratureList.put("literature_id", new f_2.a_2("literature_id", "TEXT", true, 1, null, 1));
        _columnsLiteratureList.put("value", new f_2.a_2("value", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysLiteratureList = new HashSet(0);
        final HashSet<f_2.d_2> _indicesLiteratureList = new HashSet<f_2.d_2>(0);
        final f_2 _infoLiteratureList = new f_2("literature_list", _columnsLiteratureList, _foreignKeysLiteratureList, _indicesLiteratureList);
        final f_2 _existingLiteratureList = f_2.a(db, "literature_list");
        if (! _infoLiteratureList.equals(_existingLiteratureList)) {
          return new g0_2.b_2(false, "literature_list(cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureBean).\n"
                  + " Expected:\n" + _infoLiteratureList + "\n"
                  + " Found:\n" + _existingLiteratureList);
        }
        final HashMap<String, f_2.a_2> _columnsLiteratureRead = new HashMap<String, f_2.a_2>(4);
        // The primary key position is 1 here even though a() declares the column with
        // AUTOINCREMENT.
        _columnsLiteratureRead.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLiteratureRead.put("userId", new f_2.a_2("userId", "INTEGER", true, 0, null, 1));
        _columnsLiteratureRead.put("modelId", new f_2.a_2("modelId", "INTEGER", true, 0, null, 1));
        _columnsLiteratureRead.put("contentId", new f_2.a_2("contentId", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLiteratureRead = new HashSet(0);
        final HashSet<f_2.d_2> _indicesLiteratureRead = new HashSet<f_2.d_2>(0);
        final f_2 _infoLiteratureRead = new f_2("literature_read", _columnsLiteratureRead, _foreignKeysLiteratureRead, _indicesLiteratureRead);
        final f_2 _existingLiteratureRead = f_2.a(db, "literature_read");
        if (! _infoLiteratureRead.equals(_existingLiteratureRead)) {
          return new g0_2.b_2(false, "literature_read(cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureReadeBean).\n"
                  + " Expected:\n" + _infoLiteratureRead + "\n"
                  + " Found:\n" + _existingLiteratureRead);
        }
        // Reached only when all fifteen tables matched. The null message goes with success.
        return new g0_2.b_2(true, null);
      }

      @Override
      public void e(v0.a_2 db) {
      }
    }, "fc93f641e25a507cf6bef56e2eb2f893", "00c292e81a61373b2259b5e14b9e127d");
    // Only context is checked. name is passed on to the helper config without a check.
    final Context context = configuration.b;
    final String name = configuration.c;
    // The check runs after the callback is built but before any helper is created, so a null
    // context fails here with IllegalArgumentException rather than inside configuration.a.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final v0.b_2.b_3 _sqliteConfig = new v0.b_2.b_3(context, name, _openCallback, false);
    final v0.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<t0.b_2> e(
      Map<Class<? extends t0.a_2>, t0.a_2> autoMigrationSpecs) {
    // The autoMigrationSpecs argument is not read. Arrays.asList over an empty array gives a
    // fixed-size list, so calling add on the result throws UnsupportedOperationException.
    return Arrays.asList(new t0.b_2[0]);
  }

  @Override
  public Set<Class<? extends t0.a_2>> f() {
    // A new empty mutable set on every call, so a caller adding to it does not change what later
    // calls return.
    final HashSet<Class<? extends t0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // Each of the six DAO types returned by the getters is a key, and each maps to an immutable
    // empty list. Collections.emptyList rejects add, so a caller cannot append converters to these
    // entries.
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
   * Double-checked locking. The unsynchronized read serves every call after the first, and the
   * second null check under the lock on this means this getter builds at most one CacheStoreImpl
   * even when threads race on the first call. The five getters below follow the same pattern.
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
   * Returns a DrugDao backed by DrugDaoImpl, built once on first call.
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
   * Returns an EvidenceHtmlDao backed by EvidenceDetailDaoImpl, built once on first call.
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
   * Returns a JournalHtmlDataSource backed by JournalHtmlDataSourceImpl, built once on first call.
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
   * Returns a ScanHistoryDao backed by ScanHistoryDaoImpl, built once on first call.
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
   * Returns a UserDao backed by UserDaoImpl, built once on first call.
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
