package guide.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import app.crypto.DrugCrypto;
import cn.org.dalrifen.lib_common.db.other.VersionConfigBean;
import cn.org.dalrifen.module_guide.db.MakeBean;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of GuideDataSource over the guide database: the guideline makers
 * (author_list) and the version rows (config) that GuideDataBase_Impl creates.
 */
public final class MakeDaoImpl implements GuideDataSource {
    public final RoomDatabase __db;

    public MakeDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Every maker row in the order of its initial, as the A-Z side bar reads them; name, initial
     * and uuid are read as stored (encrypted), the caller decrypts them.
     */
    @Override
    public Object getMakeList(Continuation<? super List<MakeBean>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM author_list", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<MakeBean>>() {
            @Override
            public List<MakeBean> call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int initialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "initial");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    List<MakeBean> result = new ArrayList<MakeBean>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        MakeBean bean = new MakeBean();
                        bean.setId(cursor.getInt(idIndex));
                        bean.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        bean.setInitial(cursor.isNull(initialIndex) ? null : cursor.getString(initialIndex));
                        bean.setUuid(cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex));
                        result.add(bean);
                    }
                    // The initials are stored encrypted, so they are ordered by their plain text.
                    result.sort(Comparator.comparing(bean -> DrugCrypto.INSTANCE.decryptGuideText(bean.getInitial())));
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * All rows of config, key as the version name; an empty table gives an empty list.
     */
    @Override
    public List<VersionConfigBean> getVersionConfigs() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM config", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            List<VersionConfigBean> result = new ArrayList<VersionConfigBean>(cursor.getCount());
            while (cursor.moveToNext()) {
                String key = cursor.isNull(keyIndex) ? "" : cursor.getString(keyIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                result.add(new VersionConfigBean(key, value));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
