/*
 * Reads three SQLite tables through a Room database: the config table in a blocking call, and
 * drugInfo and catalog rows inside suspend calls. Each method takes a pooled RoomSQLiteQuery,
 * binds its arguments, opens a cursor, looks up each column index by name once, then copies every
 * row into a bean and returns the list. Cursor and query are released in a finally block, so they
 * are returned even when a column lookup throws. The suspend methods bind on the caller's thread
 * and hand a Callable to CoroutinesRoom.execute, which runs the read and resumes the continuation
 * with the list.
 */
package app.drug.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cn.org.dalrifen.lib_common.db.other.VersionConfigBean;
import cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean;
import cn.org.dalrifen.module_drug.drug.bean.DrugElementBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** 接口类DrugDataSource的实现类 */
@SuppressWarnings("unchecked")
public final class DrugDaoImpl implements DrugDataSource {

    /** 数据库对象 */
    public final RoomDatabase database;

    public DrugDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /** 获取版本配置表里边的全部数据 */
    @Override
    public List<VersionConfigBean> loadVersionConfigs() {
        final String sql = "SELECT * FROM config";

        // acquire takes a query object from Room's shared pool, sized for the given number of bind
        // arguments; this statement has no placeholders, so 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // Throws when called inside a suspending Room transaction's context from a thread that is
        // not running that transaction.
        this.database.assertNotSuspendingTransaction();
        // false reads the database cursor directly without copying it first; null passes no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(database,
                query, false, null);

        try {
            // Indices are looked up by column name, so the table's column order does not matter; a
            // missing column throws IllegalArgumentException before any row is read, and the
            // finally still runs.
            final int key = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            final int value = CursorUtil.getColumnIndexOrThrow(cursor, "value");

            // The row count presizes the list; an empty table gives an empty list, not null.
            final ArrayList<VersionConfigBean> array = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQL NULL becomes Java null; other values are read with getString.
                String tmpKey = cursor.isNull(key) ? null : cursor.getString(key);
                String tmpValue = cursor.isNull(value) ? null : cursor.getString(value);
                array.add(new VersionConfigBean(tmpKey, tmpValue));
            }
            return array;
        } finally {
            // After release the pooled query can be handed to another caller, so nothing may use
            // it past this point.
            cursor.close();
            query.release();
        }
    }

    /** 按 component_uuid 查询药品列表，在挂起调用中执行，可经 CancellationSignal 取消 */
    @Override
    public Object loadDrugElements(String componentUuid, boolean size, final Continuation<? super List<DrugElementBean>> continuation) {
        // Argument 1 filters on component_uuid; argument 2 is compared with num and the result of
        // that comparison is the ascending sort key, so rows where num differs from the bound
        // value come before rows where it matches. Example: size true binds 1, so rows with num
        // equal to 1 are listed last. Order inside each group is left to SQLite.
        final String sql = "SELECT * FROM drugInfo WHERE component_uuid = ? ORDER BY num = ?";

        // Two placeholders, so the pooled query is sized for two bindings; bind indices start at
        // 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        int argIndex = 1;
        // A null uuid binds SQL NULL, and "component_uuid = NULL" is never true, so that call
        // returns an empty list.
        if (componentUuid == null) {
            query.bindNull(argIndex);
        } else {
            query.bindString(argIndex, componentUuid);
        }
        argIndex = 2;
        // The boolean is bound as an integer: true as 1, false as 0.
        query.bindLong(argIndex, size ? 1L : 0L);
        final CancellationSignal cancel = new CancellationSignal();

        // The query is bound here on the caller's thread but read and released inside call(), so
        // each call owns one query object and the callable must run only once. The Object return
        // follows Kotlin's suspend convention: either the list itself or the marker that the call
        // suspended and will resume through continuation.
        return CoroutinesRoom.execute(database, false, cancel, new Callable<List<DrugElementBean>>() {
            @Override
            public List<DrugElementBean> call() throws Exception {
                final Cursor cursor = DBUtil.query(database,
                        query, false, null);
                try {
                    // d_id is read as an int; every other column is read as a nullable String.
                    final int id = CursorUtil.getColumnIndexOrThrow(cursor, "d_id");
                    final int uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int component_uuid = CursorUtil.getColumnIndexOrThrow(cursor, "component_uuid");
                    final int company = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    final int standard_dose = CursorUtil.getColumnIndexOrThrow(cursor, "standard_dose");
                    final int category_uuids = CursorUtil.getColumnIndexOrThrow(cursor, "category_uuids");
                    final int num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    final int link_url = CursorUtil.getColumnIndexOrThrow(cursor, "link_url");
                    final int bp_source = CursorUtil.getColumnIndexOrThrow(cursor, "bp_source");

                    final ArrayList<DrugElementBean> array = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int tmpId = cursor.getInt(id);
                        String tmpUuid = cursor.isNull(uuid) ? null : cursor.getString(uuid);
                        String tmpName = cursor.isNull(name) ? null : cursor.getString(name);
                        String tmpComponent_Uuid = cursor.isNull(component_uuid) ? null : cursor.getString(component_uuid);
                        String tmpCompany = cursor.isNull(company) ? null : cursor.getString(company);
                        String tmpStandard_Dose = cursor.isNull(standard_dose) ? null : cursor.getString(standard_dose);

                        String tmpCategory_Uuids = cursor.isNull(category_uuids) ? null : cursor.getString(category_uuids);
                        String tmpNum = cursor.isNull(num) ? null : cursor.getString(num);
                        String tmpLinkUrl = cursor.isNull(link_url) ? null : cursor.getString(link_url);
                        String tmpBp_source = cursor.isNull(bp_source) ? null : cursor.getString(bp_source);

                        // Arguments are positional, so this order must match the DrugElementBean
                        // constructor; swapping two String columns would compile and silently mix
                        // fields.
                        DrugElementBean elementBean = new DrugElementBean(tmpId, tmpUuid, tmpName, tmpComponent_Uuid, tmpCompany, tmpStandard_Dose,
                                tmpCategory_Uuids, tmpNum, tmpLinkUrl, tmpBp_source);
                        array.add(elementBean);
                    }
                    return array;
                } finally {
                    // This finally runs on Room's executor after the read, so the query acquired
                    // in loadDrugElements is released here rather than there.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /** 按 pid 查询药品分类列表，在挂起调用中执行，可经 CancellationSignal 取消 */
    @Override
    public Object loadDrugCategories(String pid, final Continuation<? super List<DrugCategoryListBean>> continuation) {
        // Selects catalog rows whose pid equals the argument, in ascending c_id order; a null pid
        // binds SQL NULL and matches no row.
        final String sql = "SELECT * FROM catalog WHERE pid = ? ORDER BY c_id";

        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);

        // 绑定数据
        int argIndex = 1;
        if (pid == null) {
            query.bindNull(argIndex);
        } else {
            query.bindString(argIndex, pid);
        }
        final CancellationSignal cancel = new CancellationSignal();

        // Same split as loadDrugElements: binding happens before this call, reading and release
        // happen inside call().
        return CoroutinesRoom.execute(database, false, cancel, new Callable<List<DrugCategoryListBean>>() {
            @Override
            public List<DrugCategoryListBean> call() throws Exception {
                final Cursor cursor = DBUtil.query(database,
                        query, false, null);
                try {
                    // Only c_id is read as an int; level, is_end, num and is_tumour are read as
                    // text like the rest.
                    final int cId = CursorUtil.getColumnIndexOrThrow(cursor, "c_id");
                    final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int enName = CursorUtil.getColumnIndexOrThrow(cursor, "en_name");
                    final int pid = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
                    final int level = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    final int componentUuid = CursorUtil.getColumnIndexOrThrow(cursor, "component_uuid");
                    final int isEnd = CursorUtil.getColumnIndexOrThrow(cursor, "is_end");
                    final int num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    final int isTumour = CursorUtil.getColumnIndexOrThrow(cursor, "is_tumour");

                    final ArrayList<DrugCategoryListBean> array = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int cIdVal = cursor.getInt(cId);
                        String idVal = cursor.isNull(id) ? null : cursor.getString(id);
                        String uuidVal = cursor.isNull(uuid) ? null : cursor.getString(uuid);
                        String nameVal = cursor.isNull(name) ? null : cursor.getString(name);
                        String enNameVal = cursor.isNull(enName) ? null : cursor.getString(enName);

                        String pidVal = cursor.isNull(pid) ? null : cursor.getString(pid);
                        String levelVal = cursor.isNull(level) ? null : cursor.getString(level);
                        String componentUuidVal = cursor.isNull(componentUuid) ? null : cursor.getString(componentUuid);
                        String isEndVal = cursor.isNull(isEnd) ? null : cursor.getString(isEnd);
                        String numVal = cursor.isNull(num) ? null : cursor.getString(num);

                        String isTumourVal = cursor.isNull(isTumour) ? null : cursor.getString(isTumour);

                        // Eleven positional arguments; their order must line up with the
                        // DrugCategoryListBean constructor.
                        final DrugCategoryListBean categoryListBean = new DrugCategoryListBean(cIdVal, idVal, uuidVal, nameVal,
                                enNameVal, pidVal, levelVal, componentUuidVal, isEndVal, numVal, isTumourVal);
                        array.add(categoryListBean);
                    }
                    return array;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
