/*
 * Maps UserBean objects to and from the tab_user table of a Room database. The constructor builds
 * two adapters, each holding its SQL and binding every UserBean property to a numbered
 * placeholder. The insertion adapter writes with INSERT OR REPLACE, and the update adapter
 * rewrites all columns of the row matched by uid. update runs synchronously inside a transaction
 * and returns the adapter's row count. queryByUid reads one row back into a new UserBean, and
 * insert hands its own transaction to CoroutinesRoom so callers use it as a suspending call. All
 * of them share the one RoomDatabase passed to the constructor.
 */
package app.user2;

import android.database.Cursor;

import kotlin.Unit;

import cn.org.dalrifen.lib_common.db.user.UserBean;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UserDaoImpl implements UserDao {
    /**
     * Shared by both adapters and by every DAO method; each transaction and query below is opened
     * on this database.
     */
    public final RoomDatabase database;

    /**
     * Writer for the INSERT OR REPLACE statement; insert calls it inside a transaction it opens
     * itself.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Writer for the UPDATE statement; its handle method returns how many rows the statement
     * changed, which update passes back to its caller.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public UserDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Anonymous adapter: Room takes the SQL from createQuery and calls bind with each entity
        // before executing the statement.
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Nineteen columns with nineteen placeholders; bind must fill positions 1 to 19 in
                // exactly this column order, so adding or moving a column means changing both
                // places together.
                return "INSERT OR REPLACE INTO `tab_user` (`access_token`,`token_type`,`refresh_token`,`uid`,`nickName`,`userName`,`phone`,`name`,`hospital`,`weChatNickName`,`unionid`,`openid`,`roleId`,`headUrl`,`title`,`email`,`settedPassword`,`bpLoginOrSignUpDesc`,`privateMessageStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                                  Object entity) {
                // The cast is unchecked, so passing any object other than a UserBean fails here
                // with ClassCastException before anything is bound.
                UserBean value = (UserBean) entity;
                // Each nullable string is tested first, so a null property is stored as SQL NULL
                // instead of being handed to bindString.
                if (value.getAccess_token() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getAccess_token());
                }
                if (value.getToken_type() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getToken_type());
                }
                if (value.getRefresh_token() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getRefresh_token());
                }
                // uid comes back as a primitive long, so it is bound directly with no null branch.
                statement.bindLong(4, value.getUid());
                if (value.getNickName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getNickName());
                }
                if (value.getUserName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserName());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPhone());
                }
                if (value.getName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getName());
                }
                if (value.getHospital() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getHospital());
                }
                if (value.getWeChatNickName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getWeChatNickName());
                }
                if (value.getUnionid() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getUnionid());
                }
                if (value.getOpenid() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getOpenid());
                }
                if (value.getRoleId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getRoleId());
                }
                if (value.getHeadUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getHeadUrl());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getTitle());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getEmail());
                }
                // SQLite has no boolean type: true is stored as 1 and false as 0, and queryByUid
                // reverses this by testing for non-zero.
                final int _tmp = value.getSettedPassword() ? 1 : 0;
                statement.bindLong(17, _tmp);
                if (value.getBpLoginOrSignUpDesc() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getBpLoginOrSignUpDesc());
                }
                // privateMessageStatus is a nullable Integer: a null object becomes NULL,
                // otherwise the value is unboxed and widened to long for bindLong.
                if (value.getPrivateMessageStatus() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, value.getPrivateMessageStatus());
                }
            }
        };
        // Second anonymous adapter for updates; its bind repeats the insert bindings for positions
        // 1 to 19 and adds the key at position 20.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Twenty placeholders: the nineteen SET values in the same order as the insert,
                // then uid again in the WHERE clause. Only rows already stored with this uid
                // change; if none exists, nothing is written and the row count is 0. OR ABORT
                // makes a constraint violation fail the statement instead of replacing a row.
                return "UPDATE OR ABORT `tab_user` SET `access_token` = ?,`token_type` = ?,`refresh_token` = ?,`uid` = ?,`nickName` = ?,`userName` = ?,`phone` = ?,`name` = ?,`hospital` = ?,`weChatNickName` = ?,`unionid` = ?,`openid` = ?,`roleId` = ?,`headUrl` = ?,`title` = ?,`email` = ?,`settedPassword` = ?,`bpLoginOrSignUpDesc` = ?,`privateMessageStatus` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                                  Object entity) {
                UserBean value = (UserBean) entity;
                if (value.getAccess_token() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getAccess_token());
                }
                if (value.getToken_type() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getToken_type());
                }
                if (value.getRefresh_token() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getRefresh_token());
                }
                statement.bindLong(4, value.getUid());
                if (value.getNickName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getNickName());
                }
                if (value.getUserName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserName());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPhone());
                }
                if (value.getName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getName());
                }
                if (value.getHospital() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getHospital());
                }
                if (value.getWeChatNickName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getWeChatNickName());
                }
                if (value.getUnionid() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getUnionid());
                }
                if (value.getOpenid() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getOpenid());
                }
                if (value.getRoleId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getRoleId());
                }
                if (value.getHeadUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getHeadUrl());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getTitle());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getEmail());
                }
                // Same 1/0 encoding as the insert path, so both write paths store identical values
                // for the flag.
                final int _tmp = value.getSettedPassword() ? 1 : 0;
                statement.bindLong(17, _tmp);
                if (value.getBpLoginOrSignUpDesc() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getBpLoginOrSignUpDesc());
                }
                if (value.getPrivateMessageStatus() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, value.getPrivateMessageStatus());
                }
                // WHERE `uid` = ?
                statement.bindLong(20, value.getUid());
            }
        };
    }

    /**
     * Runs on the calling thread. The two assert calls reject the main thread and calls made
     * inside a suspending transaction before any work starts. Returns the row count from the
     * update adapter, so 0 means no stored row had the bean's uid.
     */
    @Override
    public int update(UserBean userBean) {
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        // The transaction is marked successful only if handle returns without throwing. The
        // finally block ends it either way, which rolls the change back when
        // setTransactionSuccessful was never reached.
        this.database.beginTransaction();
        try {
            int _result = this.updateAdapter.handle(userBean);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Synchronous lookup on the calling thread, with no transaction. Returns null when no row has
     * the given uid.
     */
    @Override
    public UserBean queryByUid(long uid) {
        final String _sql = "SELECT * FROM tab_user where uid=?";
        // acquire hands out a pooled query object sized for one argument; it must be released in
        // the finally block below so it goes back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _statement.bindLong(_argIndex, uid);
        this.database.assertNotMainThread();
        // The query runs immediately on this thread after the main-thread check, and the cursor
        // stays open until the finally block.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indices are looked up by column name once before reading, so the mapping below does
            // not depend on the column order that SELECT * returns.
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndex(_cursor, "access_token");
            final int _cursorIndexOfTokenType = CursorUtil.getColumnIndex(_cursor, "token_type");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndex(_cursor, "refresh_token");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndex(_cursor, "nickName");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "userName");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfHospital = CursorUtil.getColumnIndex(_cursor, "hospital");
            final int _cursorIndexOfWeChatNickName = CursorUtil.getColumnIndex(_cursor, "weChatNickName");
            final int _cursorIndexOfUnionid = CursorUtil.getColumnIndex(_cursor, "unionid");
            final int _cursorIndexOfOpenid = CursorUtil.getColumnIndex(_cursor, "openid");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndex(_cursor, "roleId");
            final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndex(_cursor, "headUrl");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
            final int _cursorIndexOfSettedPassword = CursorUtil.getColumnIndex(_cursor, "settedPassword");
            final int _cursorIndexOfBpLoginOrSignUpDesc = CursorUtil.getColumnIndex(_cursor, "bpLoginOrSignUpDesc");
            final int _cursorIndexOfPrivateMessageStatus = CursorUtil.getColumnIndex(_cursor, "privateMessageStatus");
            final UserBean _result;
            // Only the first row is read. An empty result leaves _result null, and callers must be
            // ready for that.
            if (_cursor.moveToFirst()) {
                final String _tmpAccess_token;
                if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                    _tmpAccess_token = null;
                } else {
                    _tmpAccess_token = _cursor.getString(_cursorIndexOfAccessToken);
                }
                final String _tmpToken_type;
                if (_cursor.isNull(_cursorIndexOfTokenType)) {
                    _tmpToken_type = null;
                } else {
                    _tmpToken_type = _cursor.getString(_cursorIndexOfTokenType);
                }
                final String _tmpRefresh_token;
                if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                    _tmpRefresh_token = null;
                } else {
                    _tmpRefresh_token = _cursor.getString(_cursorIndexOfRefreshToken);
                }
                final long _tmpUid;
                // Read without an isNull check because the bean holds uid as a primitive long.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpHospital;
                if (_cursor.isNull(_cursorIndexOfHospital)) {
                    _tmpHospital = null;
                } else {
                    _tmpHospital = _cursor.getString(_cursorIndexOfHospital);
                }
                final String _tmpWeChatNickName;
                if (_cursor.isNull(_cursorIndexOfWeChatNickName)) {
                    _tmpWeChatNickName = null;
                } else {
                    _tmpWeChatNickName = _cursor.getString(_cursorIndexOfWeChatNickName);
                }
                final String _tmpUnionid;
                if (_cursor.isNull(_cursorIndexOfUnionid)) {
                    _tmpUnionid = null;
                } else {
                    _tmpUnionid = _cursor.getString(_cursorIndexOfUnionid);
                }
                final String _tmpOpenid;
                if (_cursor.isNull(_cursorIndexOfOpenid)) {
                    _tmpOpenid = null;
                } else {
                    _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
                }
                final String _tmpRoleId;
                if (_cursor.isNull(_cursorIndexOfRoleId)) {
                    _tmpRoleId = null;
                } else {
                    _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
                }
                final String _tmpHeadUrl;
                if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
                    _tmpHeadUrl = null;
                } else {
                    _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final boolean _tmpSettedPassword;
                final int _tmp;
                // Reverse of the 1/0 encoding used by both adapters: any non-zero value, for
                // example 1 or 5, yields true, and 0 yields false.
                _tmp = _cursor.getInt(_cursorIndexOfSettedPassword);
                _tmpSettedPassword = _tmp != 0;
                final String _tmpBpLoginOrSignUpDesc;
                if (_cursor.isNull(_cursorIndexOfBpLoginOrSignUpDesc)) {
                    _tmpBpLoginOrSignUpDesc = null;
                } else {
                    _tmpBpLoginOrSignUpDesc = _cursor.getString(_cursorIndexOfBpLoginOrSignUpDesc);
                }
                // Kept as a boxed Integer so a NULL column stays null instead of turning into 0,
                // matching the null branch in the adapters' bind.
                final Integer _tmpPrivateMessageStatus;
                if (_cursor.isNull(_cursorIndexOfPrivateMessageStatus)) {
                    _tmpPrivateMessageStatus = null;
                } else {
                    _tmpPrivateMessageStatus = _cursor.getInt(_cursorIndexOfPrivateMessageStatus);
                }
                // Arguments follow the table's column order; keep this call in step with the
                // constructor's parameter order if columns change.
                _result = new UserBean(_tmpAccess_token,_tmpToken_type,_tmpRefresh_token,_tmpUid,_tmpNickName,_tmpUserName,_tmpPhone,_tmpName,_tmpHospital,_tmpWeChatNickName,_tmpUnionid,_tmpOpenid,_tmpRoleId,_tmpHeadUrl,_tmpTitle,_tmpEmail,_tmpSettedPassword,_tmpBpLoginOrSignUpDesc,_tmpPrivateMessageStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cleanup steps run even if reading a column throws, so the cursor is closed and
            // the pooled statement is released on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending insert: CoroutinesRoom.execute runs the Callable through Room's coroutine support
     * and resumes the continuation when it finishes, with true requesting transactional execution.
     * The returned Object is whatever execute gives back to the coroutine machinery.
     */
    @Override
    public Object insert(UserBean user, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The Callable opens its own transaction. Commit happens only if the insert
                // returns normally, and the finally block ends the transaction on every path.
                UserDaoImpl.this.database.assertNotSuspendingTransaction();
                UserDaoImpl.this.database.beginTransaction();
                try {
                    // Because of INSERT OR REPLACE, a bean that clashes with a uniqueness
                    // constraint replaces the conflicting stored row instead of making the insert
                    // fail.
                    UserDaoImpl.this.insertionAdapter.insert(user);
                    UserDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
