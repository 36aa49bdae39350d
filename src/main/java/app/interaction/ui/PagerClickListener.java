/*
 * Moves a ViewPager2 to a stored page when a tab view is clicked, then records the click with the
 * Sensors Data auto-track helper. One class serves three tab adapters. kind selects how target is
 * cast and where the binding holding the pager is found: 0 means CompositionTabAdapter, 1 means
 * JournalTitleAdapter, and any other value means TabIndicatorAdapter.
 */
package app.interaction.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.drug.binding.MagicTabBindingBase;
import cn.org.dalrifen.module_home.journal.JournalTitleAdapter;
import home.databinding.HomeTabBinding;
import kotlin.jvm.internal.Intrinsics;
import mine.browse.TabIndicatorAdapter;
import mine.databinding.AbstractTabPagerBinding;

public final class PagerClickListener implements View.OnClickListener {
    /**
     * kind must match the runtime type of target, since a mismatch makes the cast in onClick throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    /**
     * The page index is captured when the listener is created and passed unchanged to
     * setCurrentItem.
     */
    public final int position;

    public PagerClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CompositionTabAdapter adapter = (CompositionTabAdapter) target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The binding is read at click time, not at construction, so the check below
                // throws if the binding is null at that moment.
                ViewDataBinding binding = adapter.getActivity().binding;
                Intrinsics.checkNotNull(binding);
                ViewPager2 viewPager = ((MagicTabBindingBase) binding).viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "mBinding.viewPager");
                viewPager.setCurrentItem(position);
                // Tracking runs only after the page switch succeeds, because an exception above
                // skips it.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                JournalTitleAdapter adapter1 = (JournalTitleAdapter) target;
                int position1 = this.position;
                Intrinsics.checkNotNullParameter(adapter1, "this$0");
                ViewDataBinding binding1 = adapter1.getActivity().binding;
                Intrinsics.checkNotNull(binding1);
                ViewPager2 viewPager1 = ((HomeTabBinding) binding1).viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager1, "mBinding.viewPager");
                viewPager1.setCurrentItem(position1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                TabIndicatorAdapter adapter2 = (TabIndicatorAdapter) target;
                int position2 = this.position;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                // This branch takes its binding from a fragment rather than from an activity.
                ViewDataBinding binding2 = adapter2.getFragment().getBinding();
                Intrinsics.checkNotNull(binding2);
                ViewPager2 viewPager2 = ((AbstractTabPagerBinding) binding2).viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.viewPager");
                viewPager2.setCurrentItem(position2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
