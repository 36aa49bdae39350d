/*
 * Stores the app's offline caches in Room tables and reads them back. Most tables share two
 * private paths. replaceKeyValue writes a key plus the list encoded as JSON by JsonUtils, and
 * readKeyValue reads one row and decodes the list with a Gson TypeToken. saveKeyValue and
 * findKeyValue run those paths inside CoroutinesRoom.execute for the suspending methods, and each
 * read supplies a RowMapper that copies the key and list into its bean. The guide methods block
 * and call the shared paths directly, while the department-filter and read-record tables bind and
 * read their own columns. Each write runs in a transaction, and each cursor, query and statement
 * is released in a finally block.
 */
package app.cache.store;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.util2.JsonUtils;
import cn.org.dalrifen.lib_common.db.cache.evidence.CacheCatalogBean;
import cn.org.dalrifen.lib_common.db.cache.guide.CacheDepartmentBean;
import cn.org.dalrifen.lib_common.db.cache.guide.CacheNewestBean;
import cn.org.dalrifen.lib_common.db.cache.home.CacheColumnBean;
import cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalBean;
import cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalTypeBean;
import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureBean;
import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureReadeBean;
import cn.org.dalrifen.lib_common.db.cache.news.CacheNewsBean;
import cn.org.dalrifen.lib_common.db.cache.search.CacheHistorySearchBean;
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean;
import cn.org.dalrifen.module_api.guide.bean.GuideBean;
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean;
import cn.org.dalrifen.module_api.home.bean.HomeNewsData;
import cn.org.dalrifen.module_api.home.bean.JournalItemData;
import cn.org.dalrifen.module_api.literature.LiteratureBean;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of CacheDao over the cache tables of the tool database (see
 * ToolDatabase_Impl): most caches are one key column plus a `value` column holding the cached list
 * as JSON (home_news, guide_newest, evidence_catalog, journal, journal_type, home_column,
 * literature_list; journal_history_search keeps its word list in `searchWord`). The department
 * filter (guide_departmentFilter) and the literature read records (literature_read) have their own
 * columns. Saving replaces the row with the same key.
 */
public final class CacheStoreImpl implements CacheDao {
    /**
     * The database that compiles every statement and query here, and whose transactions wrap each
     * write.
     */
    public final RoomDatabase __db;

    public CacheStoreImpl(RoomDatabase database) {
        this.__db = database;
    }

    /* Key/value rows */

    private void replaceKeyValue(String table, String keyColumn, String valueColumn, Object key, Object list) {
        // Table and column names are joined into the SQL text, so only the fixed names passed by
        // this class's methods reach it; the key and the JSON are bound as parameters.
        SupportSQLiteStatement statement = __db.compileStatement(
                "INSERT OR REPLACE INTO `" + table + "` (`" + keyColumn + "`,`" + valueColumn + "`) VALUES (?,?)");
        // Numeric keys bind as integers; for example an Integer 3 binds as 3. Any other key binds
        // as its String.valueOf text.
        if (key instanceof Number) {
            statement.bindLong(1, ((Number) key).longValue());
        } else {
            statement.bindString(1, String.valueOf(key));
        }
        // A null list is stored as SQL NULL in the value column rather than encoded, and
        // readKeyValue later hands that null to fromJson.
        String json = list == null ? null : JsonUtils.toJson(list);
        if (json == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, json);
        }
        // The insert runs in its own transaction. endTransaction commits only if
        // setTransactionSuccessful was reached, and the statement is closed either way.
        __db.beginTransaction();
        try {
            statement.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(statement);
        }
    }

    private Object saveKeyValue(final String table, final String keyColumn, final String valueColumn,
                                final Object key, final Object list, Continuation<? super Unit> continuation) {
        // The true argument marks the callable as a transaction, so Room dispatches it on its
        // transaction executor, and the suspending caller resumes with Unit.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                replaceKeyValue(table, keyColumn, valueColumn, key, list);
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    /**
     * The row's key and decoded list, or null when there is no row. A null key reads the first row.
     */
    private Object[] readKeyValue(String table, String keyColumn, String valueColumn, String key, Type listType) {
        final RoomSQLiteQuery query;
        // getNews, getCatalog, getJournalType and getColumn pass no key, so each of them takes
        // whatever row of its table comes first.
        if (key == null) {
            query = RoomSQLiteQuery.acquire("SELECT * FROM `" + table + "` LIMIT 1", 0);
        } else {
            query = RoomSQLiteQuery.acquire("SELECT * FROM `" + table + "` WHERE `" + keyColumn + "` = ? LIMIT 1", 1);
            // Lookups always bind the key as text, whatever type it was saved with.
            query.bindString(1, key);
        }
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Both column indexes are resolved before the emptiness check, so a table lacking
            // either column throws even when it has no rows.
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, keyColumn);
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, valueColumn);
            if (!cursor.moveToFirst()) {
                return null;
            }
            // An INTEGER key comes back as a boxed Integer; any other key comes back as a String,
            // or null for a NULL key. The mappers then apply String.valueOf, or for journal_type
            // take the int.
            Object rowKey = cursor.getType(keyIndex) == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getInt(keyIndex) : cursor.getString(keyIndex);
            String json = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
            Object list;
            // A value that fails to decode is logged and read as a null list, so the row's key is
            // still returned.
            try {
                list = JsonUtils.fromJson(json, listType);
            } catch (Exception e) {
                e.printStackTrace();
                list = null;
            }
            // A two-element result: index 0 holds the key and index 1 the decoded list, the same
            // order in which RowMapper.map receives them.
            return new Object[]{rowKey, list};
        } finally {
            cursor.close();
            query.release();
        }
    }

    private <T> Object findKeyValue(final String table, final String keyColumn, final String valueColumn, final String key,
                                    final Type listType, final RowMapper<T> mapper, Continuation<? super T> continuation) {
        // The read runs outside a transaction with a fresh CancellationSignal, so cancelling the
        // coroutine can cancel the running query.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<T>() {
            @Override
            public T call() {
                Object[] row = readKeyValue(table, keyColumn, valueColumn, key, listType);
                // A missing row yields null rather than an empty bean, so callers must handle null
                // for an absent cache.
                return row == null ? null : mapper.map(row[0], row[1]);
            }
        }, continuation);
    }

    /**
     * Turns the key and decoded list that readKeyValue returns into the bean type that one DAO
     * method returns.
     */
    private interface RowMapper<T> {
        T map(Object key, Object list);
    }

    /* home_news */

    @Override
    public Object getNews(Continuation<? super CacheNewsBean> continuation) {
        // Takes the first home_news row, whatever its news_id, and decodes its value as a list of
        // HomeNewsData.
        return findKeyValue("home_news", "news_id", "value", null,
                new TypeToken<ArrayList<HomeNewsData>>() {}.getType(), new RowMapper<CacheNewsBean>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public CacheNewsBean map(Object key, Object list) {
                        CacheNewsBean bean = new CacheNewsBean();
                        bean.setKey(String.valueOf(key));
                        bean.setList((ArrayList<HomeNewsData>) list);
                        return bean;
                    }
                }, continuation);
    }

    @Override
    public Object saveNews(CacheNewsBean cacheNewsBean, Continuation<? super Unit> continuation) {
        // A null bean saves nothing and returns Unit at once, without suspending.
        if (cacheNewsBean == null) {
            return Unit.INSTANCE;
        }
        return saveKeyValue("home_news", "news_id", "value", cacheNewsBean.getKey(), cacheNewsBean.getList(), continuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Empties the home_news table in one transaction and resumes with Unit.
                SupportSQLiteStatement statement = __db.compileStatement("DELETE FROM `home_news`");
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    closeStatement(statement);
                }
            }
        }, continuation);
    }

    /* guide_newest (blocking) */

    @Override
    @SuppressWarnings("unchecked")
    public CacheNewestBean findNewest(String typeX) {
        // Room throws here if this thread is inside a suspending transaction, because this
        // blocking read would run outside that transaction's coroutine context.
        __db.assertNotSuspendingTransaction();
        // A null type becomes an empty key, so the keyed WHERE branch of readKeyValue runs instead
        // of the first-row read.
        Object[] row = readKeyValue("guide_newest", "guide_id", "value", typeX == null ? "" : typeX,
                new TypeToken<ArrayList<GuideBean>>() {}.getType());
        if (row == null) {
            return null;
        }
        CacheNewestBean bean = new CacheNewestBean();
        bean.setKey(String.valueOf(row[0]));
        bean.setGuideList((ArrayList<GuideBean>) row[1]);
        return bean;
    }

    @Override
    public void saveNewest(CacheNewestBean cacheNewestBean) {
        if (cacheNewestBean == null) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        // Runs on the caller's thread; replaceKeyValue opens its own transaction.
        replaceKeyValue("guide_newest", "guide_id", "value", cacheNewestBean.getKey(), cacheNewestBean.getGuideList());
    }

    /* guide_departmentFilter (blocking) */

    @Override
    public void saveDepartment(CacheDepartmentBean bean) {
        if (bean == null) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __db.compileStatement(
                "INSERT OR REPLACE INTO `guide_departmentFilter` (`userId`,`departUUid`,`sortUUid`,`departName`,`sortName`,`languageId`,`languageName`) VALUES (?,?,?,?,?,?,?)");
        // Each null field binds SQL NULL; findDepartment later looks the row up by userId.
        bindNullable(statement, 1, bean.getUserId());
        bindNullable(statement, 2, bean.getDepartUUid());
        bindNullable(statement, 3, bean.getSortUUid());
        bindNullable(statement, 4, bean.getDepartName());
        bindNullable(statement, 5, bean.getSortName());
        bindNullable(statement, 6, bean.getLanguageId());
        bindNullable(statement, 7, bean.getLanguageName());
        __db.beginTransaction();
        try {
            statement.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(statement);
        }
    }

    @Override
    public CacheDepartmentBean findDepartment(String typeX) {
        __db.assertNotSuspendingTransaction();
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `guide_departmentFilter` WHERE `userId` = ? LIMIT 1", 1);
        // A NULL parameter never satisfies `= ?` in SQL, so findDepartment(null) always returns
        // null.
        if (typeX == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, typeX);
        }
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            CacheDepartmentBean bean = new CacheDepartmentBean();
            // userId reads a NULL as an empty string, while the other six columns keep null.
            bean.setUserId(stringOrEmpty(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "userId")));
            bean.setDepartUUid(stringOrNull(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "departUUid")));
            bean.setSortUUid(stringOrNull(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "sortUUid")));
            bean.setDepartName(stringOrNull(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "departName")));
            bean.setSortName(stringOrNull(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "sortName")));
            bean.setLanguageId(stringOrNull(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "languageId")));
            bean.setLanguageName(stringOrNull(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "languageName")));
            return bean;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /* evidence_catalog */

    @Override
    public Object getCatalog(Continuation<? super CacheCatalogBean> continuation) {
        // Takes the first evidence_catalog row, whatever its catalog_id, and decodes its value as
        // a list of EvidenceCatalogBean.
        return findKeyValue("evidence_catalog", "catalog_id", "value", null,
                new TypeToken<ArrayList<EvidenceCatalogBean>>() {}.getType(), new RowMapper<CacheCatalogBean>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public CacheCatalogBean map(Object key, Object list) {
                        CacheCatalogBean bean = new CacheCatalogBean();
                        bean.setKey(String.valueOf(key));
                        bean.setList((List<EvidenceCatalogBean>) list);
                        return bean;
                    }
                }, continuation);
    }

    @Override
    public Object insertCatalog(CacheCatalogBean cacheCatalogBean, Continuation<? super Unit> continuation) {
        if (cacheCatalogBean == null) {
            return Unit.INSTANCE;
        }
        return saveKeyValue("evidence_catalog", "catalog_id", "value", cacheCatalogBean.getKey(), cacheCatalogBean.getList(), continuation);
    }

    /* journal */

    @Override
    public Object saveJournal(CacheJournalBean cacheJournalBean, Continuation<? super Unit> continuation) {
        if (cacheJournalBean == null) {
            return Unit.INSTANCE;
        }
        return saveKeyValue("journal", "id", "value", cacheJournalBean.getKey(), cacheJournalBean.getList(), continuation);
    }

    @Override
    public Object findJournal(String topicId, Continuation<? super CacheJournalBean> continuation) {
        // As in findNewest, a null topic is looked up under the empty key rather than as the first
        // row.
        return findKeyValue("journal", "id", "value", topicId == null ? "" : topicId,
                new TypeToken<ArrayList<JournalItemData>>() {}.getType(), new RowMapper<CacheJournalBean>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public CacheJournalBean map(Object key, Object list) {
                        CacheJournalBean bean = new CacheJournalBean();
                        bean.setKey(String.valueOf(key));
                        bean.setList((ArrayList<JournalItemData>) list);
                        return bean;
                    }
                }, continuation);
    }

    /* journal_type */

    @Override
    public Object saveJournalType(CacheJournalTypeBean cacheJournalTypeBean, Continuation<? super Unit> continuation) {
        if (cacheJournalTypeBean == null) {
            return Unit.INSTANCE;
        }
        return saveKeyValue("journal_type", "id", "value", cacheJournalTypeBean.getKey(), cacheJournalTypeBean.getList(), continuation);
    }

    @Override
    public Object getJournalType(Continuation<? super CacheJournalTypeBean> continuation) {
        // Takes the first journal_type row and decodes its value as a list of strings.
        return findKeyValue("journal_type", "id", "value", null,
                new TypeToken<ArrayList<String>>() {}.getType(), new RowMapper<CacheJournalTypeBean>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public CacheJournalTypeBean map(Object key, Object list) {
                        CacheJournalTypeBean bean = new CacheJournalTypeBean();
                        // Only an INTEGER key survives here. For example, a stored 3 reads back as
                        // key 3, while a text key reads back as 0.
                        bean.setKey(key instanceof Number ? ((Number) key).intValue() : 0);
                        bean.setList((ArrayList<String>) list);
                        return bean;
                    }
                }, continuation);
    }

    /* home_column */

    @Override
    public Object saveColumn(CacheColumnBean cacheColumnBean, Continuation<? super Unit> continuation) {
        if (cacheColumnBean == null) {
            return Unit.INSTANCE;
        }
        return saveKeyValue("home_column", "column_id", "value", cacheColumnBean.getKey(), cacheColumnBean.getList(), continuation);
    }

    @Override
    public Object getColumn(Continuation<? super CacheColumnBean> continuation) {
        // Takes the first home_column row, whatever its column_id.
        return findKeyValue("home_column", "column_id", "value", null,
                new TypeToken<ArrayList<HomeColumnBean>>() {}.getType(), new RowMapper<CacheColumnBean>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public CacheColumnBean map(Object key, Object list) {
                        CacheColumnBean bean = new CacheColumnBean();
                        bean.setKey(String.valueOf(key));
                        bean.setList((List<HomeColumnBean>) list);
                        return bean;
                    }
                }, continuation);
    }

    /* literature_list */

    @Override
    public Object saveLiterature(CacheLiteratureBean cacheLiteratureBean, Continuation<? super Unit> continuation) {
        if (cacheLiteratureBean == null) {
            return Unit.INSTANCE;
        }
        return saveKeyValue("literature_list", "literature_id", "value", cacheLiteratureBean.getKey(), cacheLiteratureBean.getLiteratureList(), continuation);
    }

    @Override
    public Object findLiterature(String id, Continuation<? super CacheLiteratureBean> continuation) {
        // A null id is looked up under the empty key.
        return findKeyValue("literature_list", "literature_id", "value", id == null ? "" : id,
                new TypeToken<ArrayList<LiteratureBean>>() {}.getType(), new RowMapper<CacheLiteratureBean>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public CacheLiteratureBean map(Object key, Object list) {
                        CacheLiteratureBean bean = new CacheLiteratureBean();
                        bean.setKey(String.valueOf(key));
                        bean.setLiteratureList((ArrayList<LiteratureBean>) list);
                        return bean;
                    }
                }, continuation);
    }

    /* journal_history_search */

    @Override
    public Object saveSearchHistory(CacheHistorySearchBean bean, Continuation<? super Unit> continuation) {
        if (bean == null) {
            return Unit.INSTANCE;
        }
        // This table keeps its key in a column named key and the encoded word list in searchWord.
        return saveKeyValue("journal_history_search", "key", "searchWord", bean.getKey(), bean.getSearchWordList(), continuation);
    }

    @Override
    public Object findSearchHistory(String coreUrl, Continuation<? super CacheHistorySearchBean> continuation) {
        // A null coreUrl is looked up under the empty key.
        return findKeyValue("journal_history_search", "key", "searchWord", coreUrl == null ? "" : coreUrl,
                new TypeToken<ArrayList<String>>() {}.getType(), new RowMapper<CacheHistorySearchBean>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public CacheHistorySearchBean map(Object key, Object list) {
                        CacheHistorySearchBean bean = new CacheHistorySearchBean();
                        bean.setKey(String.valueOf(key));
                        bean.setSearchWordList((ArrayList<String>) list);
                        return bean;
                    }
                }, continuation);
    }

    /* literature_read */

    @Override
    public Object saveReadRecord(final CacheLiteratureReadeBean bean, Continuation<? super Unit> continuation) {
        if (bean == null) {
            return Unit.INSTANCE;
        }
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // An id of 0 lets SQLite pick the next one (the column is AUTOINCREMENT).
                SupportSQLiteStatement statement = __db.compileStatement(
                        "INSERT OR REPLACE INTO `literature_read` (`id`,`userId`,`modelId`,`contentId`) VALUES (nullif(?, 0),?,?,?)");
                // An id of 0 becomes NULL through nullif, so SQLite assigns a new id; a nonzero id
                // replaces the record that already has that id.
                statement.bindLong(1, bean.getId());
                statement.bindLong(2, bean.getUserId());
                statement.bindLong(3, bean.getModelId());
                statement.bindLong(4, bean.getContentId());
                __db.beginTransaction();
                try {
                    statement.executeInsert();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    closeStatement(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object findReadRecord(long uid, int type, long id, Continuation<? super CacheLiteratureReadeBean> continuation) {
        // The query is acquired and bound before the callable runs and is released inside
        // readRecords, so each query object is used for exactly one read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM `literature_read` WHERE `userId` = ? AND `modelId` = ? AND `contentId` = ? LIMIT 1", 3);
        query.bindLong(1, uid);
        query.bindLong(2, type);
        query.bindLong(3, id);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<CacheLiteratureReadeBean>() {
            @Override
            public CacheLiteratureReadeBean call() {
                List<CacheLiteratureReadeBean> rows = readRecords(query);
                // Only the first row is taken; the query's LIMIT 1 already allows at most one.
                return rows.isEmpty() ? null : rows.get(0);
            }
        }, continuation);
    }

    /**
     * The newest [limit] read records of the user (ids grow with each insert).
     */
    @Override
    public Object listReadRecords(long uid, int limit, Continuation<? super List<CacheLiteratureReadeBean>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM `literature_read` WHERE `userId` = ? ORDER BY `id` DESC LIMIT ?", 2);
        query.bindLong(1, uid);
        // The limit binds as LIMIT's value. For example, a limit of 20 returns at most the 20
        // highest ids for the user, and a negative limit puts no cap on the count.
        query.bindLong(2, limit);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<CacheLiteratureReadeBean>>() {
            @Override
            public List<CacheLiteratureReadeBean> call() {
                return readRecords(query);
            }
        }, continuation);
    }

    private List<CacheLiteratureReadeBean> readRecords(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int modelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modelId");
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            // The list is sized from getCount, so it does not grow while the rows are copied.
            List<CacheLiteratureReadeBean> result = new ArrayList<CacheLiteratureReadeBean>(cursor.getCount());
            while (cursor.moveToNext()) {
                CacheLiteratureReadeBean bean = new CacheLiteratureReadeBean();
                bean.setId(cursor.getLong(idIndex));
                bean.setUserId(cursor.getLong(userIdIndex));
                // modelId is read as an int and the other three columns as longs, matching the
                // bean's setters.
                bean.setModelId(cursor.getInt(modelIdIndex));
                bean.setContentId(cursor.getLong(contentIdIndex));
                result.add(bean);
            }
            return result;
        } finally {
            cursor.close();
            // Releasing returns the query to Room's pool of reusable queries, so each query object
            // must be released exactly once.
            query.release();
        }
    }

    /* Helpers */

    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        // Binds SQL NULL for a null string, because a null cannot be bound through bindString.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static String stringOrNull(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static String stringOrEmpty(Cursor cursor, int index) {
        // Used only for userId, so a department row with a NULL userId still yields a non-null id.
        return cursor.isNull(index) ? "" : cursor.getString(index);
    }

    private static void closeStatement(SupportSQLiteStatement statement) {
        // A failure while closing is logged and not thrown, so inside a finally block it cannot
        // replace the write's own result or exception.
        try {
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
