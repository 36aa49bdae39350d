/*
 * Tab click listener whose id picks the target type: 0 selects the indicator item at position, and
 * any other id moves the host's ViewPager2 to that position. Both paths cast target to their type,
 * which throws ClassCastException on a mismatch, and report the click to the auto-track helper
 * after acting.
 */
package listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import literature.databinding.TabPagerBinding;

import app.literature.subscribe.IndicatorNavigatorAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements android.view.View.OnClickListener {
    public final int id;
    public final Object target;
    public final int position;

    public TabClickListener(Object target,int position,int id) {
        this.id = id;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                IndicatorHelper builder = (IndicatorHelper) target;
                int i = this.position;
                Intrinsics.checkNotNullParameter(builder, "$builder");
                builder.selectItem(i);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                IndicatorNavigatorAdapter indicatorNavigatorAdapter = (IndicatorNavigatorAdapter) target;
                Intrinsics.checkNotNullParameter(indicatorNavigatorAdapter, "this$0");
                // The host's binding must be created before a click, or checkNotNull throws.
                ViewDataBinding viewDataBinding = indicatorNavigatorAdapter.host.getBinding();
                Intrinsics.checkNotNull(viewDataBinding);
                ViewPager2 viewPager2 = ((TabPagerBinding) viewDataBinding).viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.vpContain");
                viewPager2.setCurrentItem(this.position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
