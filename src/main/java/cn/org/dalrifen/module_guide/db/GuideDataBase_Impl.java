/*
 * Room database implementation behind `GuideDataBase`, holding two tables, `author_list` and
 * `config`. `createOpenHelper` wires a `RoomOpenHelper` delegate that creates, drops, validates
 * and opens schema version 1, then builds the platform SQLite helper from the supplied
 * configuration. `clearAllTables` empties both tables. `createInvalidationTracker` watches the
 * same two tables for changes. `getGuideDao` lazily builds one `MakeDaoImpl` that is shared by all
 * callers through the volatile `makeDao` field.
 */
package cn.org.dalrifen.module_guide.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import guide.data.GuideDataSource;
import guide.data.MakeDaoImpl;

@SuppressWarnings("unchecked")
public final class GuideDataBase_Impl extends GuideDataBase {
  /**
   * Volatile so that, together with the synchronized re-check in `getGuideDao`, other threads see
   * a fully constructed DAO and only one instance is ever created.
   */
  public volatile GuideDataSource makeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // `Delegate(1)` sets schema version 1. The first string passed at the end of this call is the
    // same value written into `room_master_table` in `createAllTables`, and the two must stay
    // identical.
    final RoomOpenHelper openHelperFactory = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `author_list` is keyed by its non-null integer `id`, and `config` by its non-null text
        // `key`. Every other column is nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `author_list` (`id` INTEGER NOT NULL, `name` TEXT, `initial` TEXT, `uuid` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 combined with `INSERT OR REPLACE` keeps a single identity row
        // however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15769a3732b1502714f4a6840431f4aa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. Each registered callback is then told of the
        // destructive migration, and a null `mCallbacks` means there are none to notify.
        _db.execSQL("DROP TABLE IF EXISTS `author_list`");
        _db.execSQL("DROP TABLE IF EXISTS `config`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker initialised on it before user
        // callbacks run, so those callbacks see a database that is ready for queries and change
        // tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is described by name, type, not-null flag, primary-key position and default.
        // For example, `id` is INTEGER, not null, primary-key position 1, with no default. The
        // expected table is compared with what `TableInfo.read` finds in the file, and the first
        // mismatch returns false with an Expected/Found message. Only when both tables match is
        // the schema valid.
        final HashMap<String, TableInfo.Column> _columnsAuthorList = new HashMap<String, TableInfo.Column>(4);
        _columnsAuthorList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorList.put("initial", new TableInfo.Column("initial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorList.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthorList = new TableInfo("author_list", _columnsAuthorList, _foreignKeysAuthorList, _indicesAuthorList);
        final TableInfo _existingAuthorList = TableInfo.read(_db, "author_list");
        if (!_infoAuthorList.equals(_existingAuthorList)) {
          return new RoomOpenHelper.ValidationResult(false, "author_list(cn.org.dalrifen.module_guide.db.MakeBean).\n"
                  + " Expected:\n" + _infoAuthorList + "\n"
                  + " Found:\n" + _existingAuthorList);
        }
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsConfig.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfig = new TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(_db, "config");
        if (!_infoConfig.equals(_existingConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "config(cn.org.dalrifen.lib_common.db.other.VersionConfigBean).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "15769a3732b1502714f4a6840431f4aa", "e62b8ca4fcdd0c10e2b1d7fa5b3331ff");
    // The helper is named after the configured database, with the `RoomOpenHelper` as its
    // callback, so create, open and upgrade events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(openHelperFactory)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties both tables in one transaction (Room's generated form), then checkpoints and vacuums
   * the file when no transaction is open.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread. Ending the transaction in `finally` rolls back both
    // `DELETE` statements if either fails.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `author_list`");
      _db.execSQL("DELETE FROM `config`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint cursor is closed at once since only the side effect is wanted. `VACUUM`
      // runs only outside a transaction, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views, so only the two named tables are observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "author_list","config");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list, since no automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // An empty list here means the DAO needs no type converters.
    _typeConvertersMap.put(GuideDataSource.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public GuideDataSource getGuideDao() {
    // The fast path reads the volatile field without locking. The lock below is taken only until
    // the first instance exists.
    if (makeDao != null) {
      return makeDao;
    } else {
      synchronized(this) {
        if(makeDao == null) {
          makeDao = new MakeDaoImpl(this);
        }
        return makeDao;
      }
    }
  }
}
