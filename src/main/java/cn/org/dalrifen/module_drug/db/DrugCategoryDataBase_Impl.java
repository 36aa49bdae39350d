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

import app.listener3.f0_2;
import app.listener3.g0_2;
import app.listener3.l_2;
import app.listener3.s_2;

import u0.f_2;

public final class DrugCategoryDataBase_Impl extends DrugCategoryDataBase {
    public volatile DrugDataSource dao;

    @Override
    public s_2 c() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The three table names must stay the same as the tables created in a(). Adding a table
        // means adding it both here and there. The shadow-table and view maps stay empty because
        // no other tables or views are declared.
        return new s_2(this, shadowTablesMap, viewTables, "catalog", "config", "drugInfo");
    }

    @Override
    public v0.b_2 d(l_2 configuration) {
        // The argument 1 passed to the callback here is the schema version.
        final g0_2 _openHelperCallback = new g0_2(configuration, new g0_2.a_2(1) {
            @Override
            public void a(v0.a_2 _db) {
                _db.p("CREATE TABLE IF NOT EXISTS `catalog` (`c_id` INTEGER NOT NULL, `id` TEXT, `uuid` TEXT, `name` TEXT, `en_name` TEXT, `pid` TEXT, `level` TEXT, `component_uuid` TEXT, `is_end` TEXT, `num` TEXT, `is_tumour` TEXT, PRIMARY KEY(`c_id`))");
                _db.p("CREATE TABLE IF NOT EXISTS `config` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
                _db.p("CREATE TABLE IF NOT EXISTS `drugInfo` (`d_id` INTEGER NOT NULL, `uuid` TEXT, `name` TEXT, `component_uuid` TEXT, `company` TEXT, `standard_dose` TEXT, `category_uuids` TEXT, `num` TEXT, `link_url` TEXT, `bp_source` TEXT, PRIMARY KEY(`d_id`))");
                _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is the same as the first hash argument passed with the callback
                // below. Keep the two identical whenever either one changes.
                _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9ea89427ace8754205719dc90269c6b')");
            }

            @Override
            public void b(v0.a_2 _db) {
                // Only the three entity tables are dropped, and their rows are lost.
                // room_master_table is not dropped.
                _db.p("DROP TABLE IF EXISTS `catalog`");
                _db.p("DROP TABLE IF EXISTS `config`");
                _db.p("DROP TABLE IF EXISTS `drugInfo`");
                List<f0_2.b_2> _callbacks = DrugCategoryDataBase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i);
                    }
                }
            }

            @Override
            public void c(v0.a_2 _db) {
                // Each registered callback gets the database in list order. A null list is
                // skipped.
                List<f0_2.b_2> _callbacks = DrugCategoryDataBase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(v0.a_2 _db) {
                // The open database is stored on the instance before k runs and before the
                // callbacks are visited.
                DrugCategoryDataBase_Impl.this.a_5 = _db;
                DrugCategoryDataBase_Impl.this.k(_db);
                List<f0_2.b_2> _callbacks = DrugCategoryDataBase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i);
                    }
                }
            }

            @Override
            public void e(v0.a_2 _db) {
      }

            @Override
            public void f(v0.a_2 _db) {
                u0.c_2.a(_db);
            }

            @Override
            public g0_2.b_2 g(v0.a_2 _db) {
                // Each expected column must match the CREATE TABLE statement in a() for its name,
                // type, not-null flag and primary-key position. For example, c_id is "INTEGER NOT
                // NULL ... PRIMARY KEY(c_id)", which gives true and 1. The nullable TEXT columns
                // give false and 0. A mismatch makes equals fail.
                final HashMap<String, f_2.a_2> _columnsCatalog = new HashMap<String, f_2.a_2>(11);
                _columnsCatalog.put("c_id", new f_2.a_2("c_id", "INTEGER", true, 1, null, 1));
                _columnsCatalog.put("id", new f_2.a_2("id", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("uuid", new f_2.a_2("uuid", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("en_name", new f_2.a_2("en_name", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("pid", new f_2.a_2("pid", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("level", new f_2.a_2("level", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("component_uuid", new f_2.a_2("component_uuid", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("is_end", new f_2.a_2("is_end", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("num", new f_2.a_2("num", "TEXT", false, 0, null, 1));
                _columnsCatalog.put("is_tumour", new f_2.a_2("is_tumour", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCatalog = new HashSet(0);
                final HashSet<f_2.d_2> _indicesCatalog = new HashSet<f_2.d_2>(0);
                final f_2 _infoCatalog = new f_2("catalog", _columnsCatalog, _foreignKeysCatalog, _indicesCatalog);
                final f_2 _existingCatalog = f_2.a(_db, "catalog");
                // Tables are checked in the order catalog, config, drugInfo. The first mismatch
                // returns at once, so the message names only that table, with its expected and
                // found descriptions.
                if (! _infoCatalog.equals(_existingCatalog)) {
                    return new g0_2.b_2(false, "catalog(cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean).\n"
                            + " Expected:\n" + _infoCatalog + "\n"
                            + " Found:\n" + _existingCatalog);
                }
                final HashMap<String, f_2.a_2> _columnsConfig = new HashMap<String, f_2.a_2>(2);
                _columnsConfig.put("key", new f_2.a_2("key", "TEXT", true, 1, null, 1));
                _columnsConfig.put("value", new f_2.a_2("value", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysConfig = new HashSet(0);
                final HashSet<f_2.d_2> _indicesConfig = new HashSet<f_2.d_2>(0);
                final f_2 _infoConfig = new f_2("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
                final f_2 _existingConfig = f_2.a(_db, "config");
                if (! _infoConfig.equals(_existingConfig)) {
                    return new g0_2.b_2(false, "config(cn.org.dalrifen.lib_common.db.other.VersionConfigBean).\n"
                            + " Expected:\n" + _infoConfig + "\n"
                            + " Found:\n" + _existingConfig);
                }
                final HashMap<String, f_2.a_2> _columnsDrugInfo = new HashMap<String, f_2.a_2>(10);
                _columnsDrugInfo.put("d_id", new f_2.a_2("d_id", "INTEGER", true, 1, null, 1));
                _columnsDrugInfo.put("uuid", new f_2.a_2("uuid", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("component_uuid", new f_2.a_2("component_uuid", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("company", new f_2.a_2("company", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("standard_dose", new f_2.a_2("standard_dose", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("category_uuids", new f_2.a_2("category_uuids", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("num", new f_2.a_2("num", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("link_url", new f_2.a_2("link_url", "TEXT", false, 0, null, 1));
                _columnsDrugInfo.put("bp_source", new f_2.a_2("bp_source", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysDrugInfo = new HashSet(0);
                final HashSet<f_2.d_2> _indicesDrugInfo = new HashSet<f_2.d_2>(0);
                final f_2 _infoDrugInfo = new f_2("drugInfo", _columnsDrugInfo, _foreignKeysDrugInfo, _indicesDrugInfo);
                final f_2 _existingDrugInfo = f_2.a(_db, "drugInfo");
                if (! _infoDrugInfo.equals(_existingDrugInfo)) {
                    return new g0_2.b_2(false, "drugInfo(cn.org.dalrifen.module_drug.drug.bean.DrugElementBean).\n"
                            + " Expected:\n" + _infoDrugInfo + "\n"
                            + " Found:\n" + _existingDrugInfo);
                }
                return new g0_2.b_2(true, null);
            }
        }, "a9ea89427ace8754205719dc90269c6b", "97b20ddfa2e750b40e1431b011f4fdb0");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context fails here with IllegalArgumentException, before any helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final v0.b_2.b_3 _sqliteConfig = new v0.b_2.b_3(_context, _name, _openHelperCallback, false);
        final v0.b_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<t0.b_2> e(Map<Class<? extends t0.a_2>, t0.a_2> autoMigrationSpecs) {
        // Both the list and the set below are empty, so no automatic migrations are declared.
        return Arrays.asList(new t0.b_2[0]);
    }

    @Override
    public Set<Class<? extends t0.a_2>> f() {
        final HashSet<Class<? extends t0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t0.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        final HashMap<Class<?>, List<Class<?>>> _idMap = new HashMap<Class<?>, List<Class<?>>>();
        // DrugDataSource maps to an empty list.
        _idMap.put(DrugDataSource.class, Collections.emptyList());
        return _idMap;
    }

    @Override
    public DrugDataSource getDao() {
        // This is double-checked locking. The volatile field makes a non-null read see a fully
        // built DAO, and the synchronized block makes sure at most one DrugDaoImpl is created per
        // database instance.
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
