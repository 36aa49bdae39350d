package app.evidence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import cf.o_2;

import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBean;

import h5.web.m_2;

import java.lang.reflect.Type;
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
 * Data access for the evidence_detail_html table; each call is handed to m_2 along with its
 * continuation.
 */
public final class EvidenceDetailDaoImpl implements EvidenceHtmlDao {
    public final Converters converters = new Converters();
    public final f0_2 __db;
    public final n_2 __insertionAdapterOfEvidenceHtmlBean;
    public final k0_2 __preparedStmtOfClearAll;

    public EvidenceDetailDaoImpl(f0_2 appDatabase) {
        this.__db = appDatabase;
        // Parameter positions 1 to 8 must match the column order in the INSERT statement returned
        // by c() below.
        this.__insertionAdapterOfEvidenceHtmlBean = new n_2(appDatabase) {
            @Override
            public void e(e_2 sqlStatement, Object obj) {
                EvidenceHtmlBean evidenceHtmlBean = (EvidenceHtmlBean) obj;
                if (evidenceHtmlBean.getUuid() == null) {
                    sqlStatement.g0(1);
                } else {
                    sqlStatement.c(1, evidenceHtmlBean.getUuid());
                }
                if (evidenceHtmlBean.getDetail() == null) {
                    sqlStatement.g0(2);
                } else {
                    sqlStatement.c(2, evidenceHtmlBean.getDetail());
                }
                if (evidenceHtmlBean.getStatus() == null) {
                    sqlStatement.g0(3);
                } else {
                    sqlStatement.F(3, evidenceHtmlBean.getStatus().intValue());
                }
                if (evidenceHtmlBean.getUpdateTime() == null) {
                    sqlStatement.g0(4);
                } else {
                    sqlStatement.F(4, evidenceHtmlBean.getUpdateTime());
                }
                if (evidenceHtmlBean.getAccessTime() == null) {
                    sqlStatement.g0(5);
                } else {
                    sqlStatement.F(5, evidenceHtmlBean.getAccessTime());
                }
                if (evidenceHtmlBean.getCname() == null) {
                    sqlStatement.g0(6);
                } else {
                    sqlStatement.c(6, evidenceHtmlBean.getCname());
                }
                if (evidenceHtmlBean.getEname() == null) {
                    sqlStatement.g0(7);
                } else {
                    sqlStatement.c(7, evidenceHtmlBean.getEname());
                }
                List drugFieldList = evidenceHtmlBean.getDrugFieldList();
                // An empty or missing field list is stored as NULL
                String json;
                if (drugFieldList == null || drugFieldList.isEmpty()) {
                    json = null;
                } else {
                    json = m9.e_2.c(drugFieldList);
                }
                if (json == null) {
                    sqlStatement.g0(8);
                } else {
                    sqlStatement.c(8, json);
                }
            }

            @Override
            public String c() {
                // A row that conflicts with an existing one replaces it instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO `evidence_detail_html` (`uuid`,`detail`,`status`,`updateTime`,`accessTime`,`cname`,`ename`,`evidenceFieldList`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        // Shared statement that deletes every row in the table.
        this.__preparedStmtOfClearAll = new k0_2(appDatabase) {
            @Override
            public String c() {
                return "DELETE FROM evidence_detail_html";
            }
        };
    }

    @Override
    public Object clearAll(ff.d_2<? super o_2> continuation) {
        return m_2.b(this.__db, true, (Callable) new Callable() {
            @Override
            public Object call() throws Exception {
                o_2 unit;
                e_2 acquire = EvidenceDetailDaoImpl.this.__preparedStmtOfClearAll.a();
                f0_2 appDatabase = EvidenceDetailDaoImpl.this.__db;
                appDatabase.a();
                appDatabase.i();
                // n() is reached only when the delete succeeds; j() runs on both the success and
                // the failure path.
                try {
                    acquire.s();
                    EvidenceDetailDaoImpl.this.__db.n();
                    unit = o_2.a;
                } catch (Throwable th) {
                    // On failure the statement is handed back through d() before the error is
                    // rethrown.
                    EvidenceDetailDaoImpl.this.__db.j();
                    EvidenceDetailDaoImpl.this.__preparedStmtOfClearAll.d(acquire);
                    throw th;
                }
                EvidenceDetailDaoImpl.this.__db.j();
                // On success only the cached statement c has its flag cleared, whereas the failure
                // path calls d().
                k0_2 sharedStatement = EvidenceDetailDaoImpl.this.__preparedStmtOfClearAll;
                if (acquire == sharedStatement.c) {
                    sharedStatement.a.set(false);
                }
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<EvidenceHtmlBean> list, ff.d_2<? super o_2> continuation) {
        return m_2.b(this.__db, true, (Callable) new Callable() {
            @Override
            public Object call() throws Exception {
                f0_2 appDatabase = EvidenceDetailDaoImpl.this.__db;
                appDatabase.a();
                appDatabase.i();
                // The whole list is written inside one bracket, so if any row fails, n() is
                // skipped and j() still runs in finally.
                try {
                    EvidenceDetailDaoImpl.this.__insertionAdapterOfEvidenceHtmlBean.g(list);
                    EvidenceDetailDaoImpl.this.__db.n();
                    return o_2.a;
                } finally {
                    EvidenceDetailDaoImpl.this.__db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(String str, ff.d_2<? super EvidenceHtmlBean> continuation) {
        // The uuid is bound as the single parameter of the query.
        final h0_2 acquire = h0_2.b("SELECT * FROM evidence_detail_html WHERE uuid = ?", 1);
        acquire.c(1, str);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return m_2.a(this.__db, false, cancellationSignal, new Callable<EvidenceHtmlBean>() {
            @Override
            public EvidenceHtmlBean call() throws Exception {
                EvidenceHtmlBean evidenceHtmlBean;
                Cursor query = c_2.b(EvidenceDetailDaoImpl.this.__db, acquire, false, null);
                try {
                    // Columns are looked up by name, so the column order produced by SELECT * does
                    // not matter.
                    int columnIndexOrThrow = b_2.a(query, "uuid");
                    int columnIndexOrThrow2 = b_2.a(query, "detail");
                    int columnIndexOrThrow3 = b_2.a(query, "status");
                    int columnIndexOrThrow4 = b_2.a(query, "updateTime");
                    int columnIndexOrThrow5 = b_2.a(query, "accessTime");
                    int columnIndexOrThrow6 = b_2.a(query, "cname");
                    int columnIndexOrThrow7 = b_2.a(query, "ename");
                    int columnIndexOrThrow8 = b_2.a(query, "evidenceFieldList");
                    // Only the first row is read; when no uuid matches, the result is null.
                    if (query.moveToFirst()) {
                        EvidenceHtmlBean evidenceHtmlBean2 = new EvidenceHtmlBean();
                        evidenceHtmlBean2.setUuid(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        evidenceHtmlBean2.setDetail(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        evidenceHtmlBean2.setStatus(query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3)));
                        evidenceHtmlBean2.setUpdateTime(query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4)));
                        evidenceHtmlBean2.setAccessTime(query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)));
                        evidenceHtmlBean2.setCname(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        evidenceHtmlBean2.setEname(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        // The evidenceFieldList column fills the bean's drugFieldList.
                        String string = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        // Stored JSON that cannot be read yields an empty list
                        ArrayList arrayList;
                        try {
                            Type listType = new FieldListTypeToken().b;
                            arrayList = (ArrayList) m9.e_2.a(string, listType);
                        } catch (Exception e) {
                            e.printStackTrace();
                            arrayList = new ArrayList<>();
                        }
                        evidenceHtmlBean2.setDrugFieldList(arrayList);
                        evidenceHtmlBean = evidenceHtmlBean2;
                    } else {
                        evidenceHtmlBean = null;
                    }
                    return evidenceHtmlBean;
                } finally {
                    // The cursor is closed and acquire.j() is called on every path, including when
                    // an exception is thrown.
                    query.close();
                    acquire.j();
                }
            }
        }, continuation);
    }

}
