/*
 * Reload listener whose id picks both the type expected in target and the action taken on retry.
 * Id 0 passes the clicked view to the fragment's retry handler, 1 asks the activity for loading
 * action 2, and any other id goes to the periodical fragment. In each case the cast throws
 * ClassCastException if target is not the expected type.
 */
package callbacks;

import android.view.View;

import cn.org.dalrifen.module_drug.global.view.activity.GlobalNewDrugMainActivity;
import cn.org.dalrifen.module_literature.R;

import com.kingja.loadsir.callback.Callback;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

import app.literature.subscribe.PeriodicalFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadAction implements Callback.OnReloadListener, Serializable {
    public final int id;
    public final Object target;

    public ReloadAction(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void onReload(View view) {
        int classInit;
        switch (id) {
            case 0:
                classInit = BaseFragment.CLASS_INIT;
                BaseFragment baseFragment = (BaseFragment) target;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                baseFragment.onRetryClick(view);
                return;
            case 1:
                classInit = GlobalNewDrugMainActivity.DEFAULT_PAGE;
                GlobalNewDrugMainActivity globalNewDrugMainActivity = (GlobalNewDrugMainActivity) target;
                Intrinsics.checkNotNullParameter(globalNewDrugMainActivity, "this$0");
                globalNewDrugMainActivity.onLoadingAction(2);
                return;
            default:
                classInit = PeriodicalFragment.INITIAL_STATE;
                PeriodicalFragment periodicalFragment = (PeriodicalFragment) target;
                Intrinsics.checkNotNullParameter(periodicalFragment, "this$0");
                // The subscribe view invokes the page callback with 1, and only if one is set; any
                // other view reloads through loadPage(2).
                if (view.getId() == R.id.tvSubscribe) {
                    Function1 callback = periodicalFragment.pageCallback;
                    if (callback != null) {
                        callback.invoke(1);
                    }
                } else {
                    periodicalFragment.loadPage(2);
                }
                return;
        }
    }
}
