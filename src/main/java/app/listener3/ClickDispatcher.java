package app.listener3;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import adapter.RecyclerAdapter;
import app.search.result.BaseSearchListFragment;
import app.literature.subscribe.AllPeriodicalFragment;
import app.literature.subscribe.RecommendFragment;
import app.literature.subscribe.SubscribeClickAction;
import mine.browse.BrowseListFragment;
import callbacks.BaseFragment;
import callbacks.BaseFragmentHost;

import cn.org.dalrifen.lib_net.model.FailBean;
import cn.org.dalrifen.module_api.login.LoginService;
import cn.org.dalrifen.module_drug.drug.view.activity.DrugUpdateListActivity;
import cn.org.dalrifen.module_drug.warn.view.activity.GardaTraMainActivity;
import cn.org.dalrifen.module_formula.second.SecondFormulaActivity;
import cn.org.dalrifen.module_mine.message.MessageActivity;

import functional.Action1;
import router.ServiceRouter;
import sqlite.SourceProvider;

import java.lang.ref.WeakReference;

/**
 * Each listener method casts target to its own type. The target must match the method that gets
 * invoked and its kind, or a ClassCastException follows.
 */
public final class ClickDispatcher implements mapping.Mapper, refresh.RefreshListener, androidx.lifecycle.Observer, refresh.LoadMoreListener, itemclick.ItemClickListener, itemclick.ItemChildClickListener {
    // selects which refresh handler runs
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        AppDatabaseBase db = (AppDatabaseBase) target;
        SourceProvider p = (SourceProvider) obj;
        // Starts a transaction on the target database. This method always returns null.
        db.startTransaction();
        return null;
    }

    @Override
    public void onItemClick(RecyclerAdapter recyclerAdapter, View view, int position) {
        BaseSearchListFragment fragment = (BaseSearchListFragment) target;
        fragment.selectItem(position);
    }

    @Override
    public void onItemChildClick(RecyclerAdapter recyclerAdapter, View view, int position) {
        AllPeriodicalFragment fragment = (AllPeriodicalFragment) target;
        FragmentActivity activity = fragment.requireActivity();
        // Only a weak reference is passed, so the login service does not keep the action or its
        // fragment alive.
        WeakReference reference = new WeakReference<>(new SubscribeClickAction(fragment, position));
        ServiceRouter.getInstance().getService(LoginService.class).requestLogin(activity, reference);
    }

    @Override
    public void onRefresh(refreshui.RefreshContainer layout) {
        // Kinds not listed here, including 0, 2, 5 and 6, fall to the default and cast target to
        // MessageActivity.
        switch (kind) {
            case 1: ((BaseFragmentHost) target).getViewModel().refresh();
                    break;
            case 3: ((DrugUpdateListActivity) target).getViewModel().refresh();
                    break;
            case 4: ((GardaTraMainActivity) target).getViewModel().refresh();
                    break;
            case 7: ((RecommendFragment) target).getViewModel().refresh();
                    break;
            case 8: BaseFragment.requestData((BrowseListFragment) target, 0, 1, null);
                    break;
            default: ((MessageActivity) target).getViewModel().refresh();
                    break;
        }
    }

    @Override
    public void onLoadMore(refreshui.RefreshContainer layout) {
        ((SecondFormulaActivity) target).loadData(0);
    }

    @Override
    public void onChanged(Object param) {
        FailBean p = (FailBean) param;
        // Forwards each FailBean unchanged to the target action.
        Action1 tmp0 = (Action1) target;
        tmp0.invoke(p);
    }
}
