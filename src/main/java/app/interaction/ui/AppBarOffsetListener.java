/*
 * Shows the drug-interaction title in the title bar only while the app bar is fully collapsed, and
 * clears it otherwise. The last state is kept on the activity so the title is set only when that
 * state changes.
 */
package app.interaction.ui;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionMainActivity;

import com.google.android.material.appbar.AppBarLayout;

import app.drug.binding.EvidenceMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final InteractionMainActivity activity;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        InteractionMainActivity activity = this.activity;
        int defaultPosition = InteractionMainActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // verticalOffset runs from 0 down to minus the scroll range: with a range of 300, an
        // offset of -300 counts as collapsed and -120 does not.
        boolean collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        // hasPendingSearch holds the last collapsed state, so repeated offsets in the same state
        // skip the title update.
        if (activity.hasPendingSearch != collapsed) {
            activity.hasPendingSearch = collapsed;
            ViewDataBinding binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            BaseTitleView titleView = ((EvidenceMainBinding) binding).btvTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "mBinding.btvTitle");
            if (collapsed) {
                titleView.setTitle(R.string.drug_interaction);
            } else {
                titleView.setTitle(null);
            }
        }
    }

    public AppBarOffsetListener(InteractionMainActivity interactionMainActivity) {
        this.activity = interactionMainActivity;
    }
}
