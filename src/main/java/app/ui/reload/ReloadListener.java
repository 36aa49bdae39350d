/*
 * Handles the reload action of a LoadSir state callback for an activity or a fragment, chosen by
 * the kind set at construction. Kind 0 calls the activity's onRetry; any other kind calls
 * showState(1) on the fragment.
 */
package app.ui.reload;

import android.view.View;

import callbacks.BaseFragment;

import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity;

import com.kingja.loadsir.callback.Callback;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadListener implements Callback.OnReloadListener, Serializable {
    // Selects which owner type this listener reloads.
    public final int kind;
    public final Object target;

    /**
     * target must be a BaseContentActivity when kind is 0 and a BaseFragment for every other kind.
     * Otherwise the cast in onReload fails.
     */
    public ReloadListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.kingja.loadsir.callback.Callback.OnReloadListener
    public final void onReload(View view) {
        switch (this.kind) {
            case 0:
                BaseContentActivity baseContentActivity = (BaseContentActivity) this.target;
                int defaultState = BaseContentActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(baseContentActivity, "this$0");
                baseContentActivity.onRetry();
                return;
            // Any nonzero kind ends up here, not only 1.
            default:
                BaseFragment baseFragment = (BaseFragment) this.target;
                int defaultMode = BaseFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.showState(1);
                return;
        }
    }
}
