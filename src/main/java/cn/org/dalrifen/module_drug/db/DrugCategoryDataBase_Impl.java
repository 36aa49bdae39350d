/*
 * Connects a Room database holding three tables, catalog, config and drugInfo, to its DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate in a SupportSQLiteOpenHelper from the
 * configured factory. The delegate creates or drops the tables, checks the on-disk schema against
 * the expected columns, and on open stores the database, starts the invalidation tracker and runs
 * registered callbacks. getDao builds a single DrugDaoImpl lazily under a lock. clearAllTables
 * deletes all rows in one transaction, then checkpoints the write-ahead log and vacuums.
 */
package cn.org.dalrifen.module_drug.db;

import android.content.Context;

import app.drug.dao.DrugDaoImpl;
import app.drug.dao.DrugDataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

public final class DrugCategoryDataBase_Impl extends DrugCategoryDataBase {
    /**
     * Null until the first getDao call. It is volatile so that the unlocked read in getDao sees a
     * fully built DAO that another thread set inside the synchronized block.
     */
    public volatile DrugDataSource dao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are created with capacity 0 and are passed on empty.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The three table names must stay the same as the tables created in createAllTables(). Adding a table
        // means adding it both here and there. The shadow-table and view maps stay empty because
        // no other tables or views are declared.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "catalog", "config", "drugInfo");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The first hash passed at the end of this call is
        // the same string that createAllTables writes into room_master_table, so the two must
        // change together.
        final RoomOpenHelper _openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Only the integer primary key c_id is NOT NULL. Every other catalog column,
                // including num, level and is_end, is nullable TEXT, which the validation below
                // expects exactly.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog` (`c_id` INTEGER NOT NULL, `id` TEXT, `uuid` TEXT, `name` TEXT, `en_name` TEXT, `pid` TEXT, `level` TEXT, `component_uuid` TEXT, `is_end` TEXT, `num` TEXT, `is_tumour` TEXT, PRIMARY KEY(`c_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `drugInfo` (`d_id` INTEGER NOT NULL, `uuid` TEXT, `name` TEXT, `component_uuid` TEXT, `company` TEXT, `standard_dose` TEXT, `category_uuids` TEXT, `num` TEXT, `link_url` TEXT, `bp_source` TEXT, PRIMARY KEY(`d_id`))");
                // room_master_table stores the schema identity. INSERT OR REPLACE on the fixed id
                // 42 keeps it to one row even if this statement runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9ea89427ace8754205719dc90269c6b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS makes each drop a no-op when the table is absent. Callbacks hear
                // onDestructiveMigration only after all three tables are gone.
                _db.execSQL("DROP TABLE IF EXISTS `catalog`");
                _db.execSQL("DROP TABLE IF EXISTS `config`");
                _db.execSQL("DROP TABLE IF EXISTS `drugInfo`");
                // mCallbacks may be null when no callbacks were registered, hence the null checks
                // in this and the next two methods.
                List<? extends RoomDatabase.Callback> _callbacks = DrugCategoryDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Only forwards to the callbacks, since the tables themselves are made in
                // createAllTables.
                List<? extends RoomDatabase.Callback> _callbacks = DrugCategoryDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored on the instance before the invalidation tracker is set up and before the
                // callbacks are visited.
                DrugCategoryDataBase_Impl.this.mDatabase = _db;
                // Must run on every open so that table changes made through this database reach
                // observers registered with the tracker.
                DrugCategoryDataBase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = DrugCategoryDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing is needed after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears full-text-search sync triggers through DBUtil before a migration changes
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each expected column must match the CREATE TABLE statement in createAllTables() for its name,
                // type, not-null flag and primary-key position. For example, c_id is "INTEGER NOT
                // NULL ... PRIMARY KEY(c_id)", which gives true and 1. The nullable TEXT columns
                // give false and 0. A mismatch makes equals fail.
                final HashMap<String, TableInfo.Column> _columnsCatalog = new HashMap<String, TableInfo.Column>(11);
                // The arguments are name, declared type, not-null flag, primary-key position and
                // default value (none here).
                _columnsCatalog.put("c_id", new TableInfo.Column("c_id", "INTEGER", true, 1, null, 1));
                _columnsCatalog.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("en_name", new TableInfo.Column("en_name", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("component_uuid", new TableInfo.Column("component_uuid", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("is_end", new TableInfo.Column("is_end", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("num", new TableInfo.Column("num", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("is_tumour", new TableInfo.Column("is_tumour", "TEXT", false, 0, null, 1));
                // Empty foreign-key and index sets mean catalog is expected to have neither.
                final HashSet _foreignKeysCatalog = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesCatalog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCatalog = new TableInfo("catalog", _columnsCatalog, _foreignKeysCatalog, _indicesCatalog);
                // Reads the live table's schema. The first table that differs ends the check with
                // a failure, so later tables are not examined.
                final TableInfo _existingCatalog = TableInfo.read(_db, "catalog");
                if (! _infoCatalog.equals(_existingCatalog)) {
                    // The message names the table and the bean class it maps to, then prints the
                    // expected and found schemas for comparison.
                    return new RoomOpenHelper.ValidationResult(false, "catalog(cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean).\n"
                            + " Expected:\n" + _infoCatalog + "\n"
                            + " Found:\n" + _existingCatalog);
                }
                // config is a key/value table with the TEXT key as its sole non-null primary key.
                final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(2);
                _columnsConfig.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsConfig.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysConfig = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConfig = new TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
                final TableInfo _existingConfig = TableInfo.read(_db, "config");
                if (! _infoConfig.equals(_existingConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "config(cn.org.dalrifen.lib_common.db.other.VersionConfigBean).\n"
                            + " Expected:\n" + _infoConfig + "\n"
                            + " Found:\n" + _existingConfig);
                }
                final HashMap<String, TableInfo.Column> _columnsDrugInfo = new HashMap<String, TableInfo.Column>(10);
                // drugInfo follows the same pattern as catalog: integer primary key d_id and
                // nullable TEXT columns.
                _columnsDrugInfo.put("d_id", new TableInfo.Column("d_id", "INTEGER", true, 1, null, 1));
                _columnsDrugInfo.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("component_uuid", new TableInfo.Column("component_uuid", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("standard_dose", new TableInfo.Column("standard_dose", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("category_uuids", new TableInfo.Column("category_uuids", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("num", new TableInfo.Column("num", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("link_url", new TableInfo.Column("link_url", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("bp_source", new TableInfo.Column("bp_source", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysDrugInfo = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesDrugInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDrugInfo = new TableInfo("drugInfo", _columnsDrugInfo, _foreignKeysDrugInfo, _indicesDrugInfo);
                final TableInfo _existingDrugInfo = TableInfo.read(_db, "drugInfo");
                if (! _infoDrugInfo.equals(_existingDrugInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "drugInfo(cn.org.dalrifen.module_drug.drug.bean.DrugElementBean).\n"
                            + " Expected:\n" + _infoDrugInfo + "\n"
                            + " Found:\n" + _existingDrugInfo);
                }
                // Reached only when all three tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a9ea89427ace8754205719dc90269c6b", "97b20ddfa2e750b40e1431b011f4fdb0");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The context is required, while the name is passed on as given; a null name gives an
        // in-memory database with the standard SQLite helper.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelperCallback, false, false);
        // The helper class comes from the factory in the configuration, so the storage
        // implementation is chosen by whoever built that configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty list, so only manual migrations or destructive fallback can move beyond version
        // 1.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so the builder does not have to supply any AutoMigrationSpec instances.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _idMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with an empty list, meaning it needs no type converters.
        _idMap.put(DrugDataSource.class, Collections.emptyList());
        return _idMap;
    }

    /**
     * Empties the three tables in one transaction and reclaims the space unless a transaction is
     * still open afterwards.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back all three deletes.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `catalog`");
            _db.execSQL("DELETE FROM `config`");
            _db.execSQL("DELETE FROM `drugInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint moves write-ahead-log pages into the main file before VACUUM. The
            // cursor from query is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DrugDataSource getDao() {
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // stops two racing threads from each building a DrugDaoImpl.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new DrugDaoImpl(this);
                }
                return dao;
            }
        }
    }
}
