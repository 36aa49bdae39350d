/*
 * Routes several UI and data callbacks to one target object, which each callback casts to the
 * class it expects. onRefresh and onLoadMore pick the target class and action by kind, while the
 * other callbacks ignore kind. A target of the wrong class makes that callback throw
 * ClassCastException, so the creator must pair target and kind to match how the instance is
 * registered.
 */
package app.listener3;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.search.result.BaseSearchListFragment;
import app.literature.subscribe.AllPeriodicalFragment;
import app.literature.subscribe.RecommendFragment;
import app.literature.subscribe.SubscribeClickAction;
import mine.browse.BrowseListFragment;
import callbacks.BaseFragment;
import callbacks.BaseFragment2;

import cn.org.dalrifen.lib_net.model.FailBean;
import cn.org.dalrifen.module_api.login.LoginService;
import cn.org.dalrifen.module_drug.drug.view.activity.DrugUpdateListActivity;
import cn.org.dalrifen.module_drug.warn.view.activity.GardaTraMainActivity;
import cn.org.dalrifen.module_formula.second.SecondFormulaActivity;
import cn.org.dalrifen.module_mine.message.MessageActivity;

import kotlin.jvm.functions.Function1;
import router.ServiceRouter;

import java.lang.ref.WeakReference;

public final class ClickDispatcher implements Function, OnRefreshListener, androidx.lifecycle.Observer, OnLoadMoreListener, OnItemClickListener, OnItemChildClickListener {
    // selects which refresh handler runs
    public final int kind;
    /**
     * This is the object each callback casts. The class it must have depends on the callback that
     * fires and, for refresh and load-more, on kind.
     */
    public final Object target;
    // holds the latest subscribe action so it outlives a pending login
    private Object pendingAction;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        // Starts a transaction on target, which must be a RoomDatabase, and returns null. obj must
        // still cast to SupportSQLiteDatabase or the call throws.
        RoomDatabase db = (RoomDatabase) target;
        SupportSQLiteDatabase p = (SupportSQLiteDatabase) obj;
        db.beginTransaction();
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> recyclerAdapter, View view, int position) {
        BaseSearchListFragment fragment = (BaseSearchListFragment) target;
        // Passes the clicked position straight to loadData.
        fragment.loadData(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> recyclerAdapter, View view, int position) {
        AllPeriodicalFragment fragment = (AllPeriodicalFragment) target;
        // requireActivity throws IllegalStateException if the fragment is not attached.
        FragmentActivity activity = fragment.requireActivity();
        // Only a weak reference is passed, so the login service does not keep the action or its
        // fragment alive; this dispatcher holds the latest action meanwhile.
        SubscribeClickAction action = new SubscribeClickAction(fragment, position);
        // Each click replaces the previous action, so only the latest one stays strongly
        // reachable.
        pendingAction = action;
        WeakReference reference = new WeakReference<>(action);
        ServiceRouter.getInstance().getService(LoginService.class).requestLogin(activity, reference);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Kinds not listed here, including 0, 2, 5, 6 and 7, fall to the default and cast target to
        // MessageActivity.
        switch (kind) {
            case 1: ((BaseFragment2) target).getViewModel().refresh();
                    break;
            case 3: ((DrugUpdateListActivity) target).getViewModel().refresh();
                    break;
            case 4: ((GardaTraMainActivity) target).getViewModel().refresh();
                    break;
            // Kind 8 reloads from page 0 instead of calling a view model.
            case 8: ((BrowseListFragment) target).loadPage(0);
                    break;
            default: ((MessageActivity) target).getViewModel().refresh();
                    break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Kind 7 is the recommend page's load-more (RecommendFragment registers it as such):
        // refresh() loads the page after the current one.
        if (kind == 7) {
            ((RecommendFragment) target).getViewModel().refresh();
            return;
        }
        ((SecondFormulaActivity) target).onLoadingAction(0);
    }

    @Override
    public void onChanged(Object param) {
        // Forwards the FailBean to target, which must be a Kotlin Function1.
        FailBean p = (FailBean) param;
        Function1 tmp0 = (Function1) target;
        tmp0.invoke(p);
    }
}
