/*
 * Click listener that dispatches on id to one of four actions: selecting an indicator item, moving
 * a ViewPager2 or ViewPager to the index in value, or switching the app's domain. Each path casts
 * target to the type its id needs and reports the click to the auto-track helper before returning,
 * except a real domain switch, which ends the process instead.
 */
package listeners;

import app.search.result.SearchTabNavigatorAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.module_api.login.LoginService;
import cn.org.dalrifen.module_mine.debug.DomainSwitchActivity;

import collect.TabIndicatorAdapter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mmkv.MMKV;

import app.search.binding.IndicatorPagerBindingBase;

import mine.databinding.IndicatorPagerBinding;

import app.util3.ResourceUtils;

import router.ServiceRouter;

import app.activity.ActivityStack;

import kotlin.jvm.internal.Intrinsics;

/**
 * The id picks the action and the type target must have: 0 IndicatorHelper, 1
 * TabIndicatorAdapter, 2 DomainSwitchActivity, any other SearchTabNavigatorAdapter. value is the
 * index or domain.
 */
public final class MultiClickListener implements android.view.View.OnClickListener {
    public final int id;
    public final Object target;
    public final int value;

    public MultiClickListener(Object target,int value,int id) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                IndicatorHelper builder = (IndicatorHelper) target;
                int i = this.value;
                Intrinsics.checkNotNullParameter(builder, "$builder");
                builder.selectItem(i);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                TabIndicatorAdapter tabIndicatorAdapter = (TabIndicatorAdapter) target;
                Intrinsics.checkNotNullParameter(tabIndicatorAdapter, "this$0");
                // The activity's binding must exist before the click, or checkNotNull throws.
                ViewDataBinding viewDataBinding = tabIndicatorAdapter.getActivity().getBinding();
                Intrinsics.checkNotNull(viewDataBinding);
                ViewPager2 viewPager2 = ((IndicatorPagerBinding) viewDataBinding).viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.viewPager");
                viewPager2.setCurrentItem(this.value);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                DomainSwitchActivity domainSwitchActivity = (DomainSwitchActivity) target;
                int domain = this.value;
                int defaultDomain = DomainSwitchActivity.DEFAULT_DOMAIN;
                Intrinsics.checkNotNullParameter(domainSwitchActivity, "this$0");
                Integer num = domainSwitchActivity.getSelectedDomain();
                // Switches when no domain is selected yet or a different one was clicked; choosing
                // the current domain only records the click.
                if (num == null || num.intValue() != domain) {
                    MMKV mmkv = MMKV.defaultMMKV();
                    if (mmkv != null) {
                        // Saved before exiting so the choice survives the restart; if defaultMMKV()
                        // returns null, it is not saved.
                        mmkv.encode("domain", domain);
                    }
                    // Logs out, shows a restart notice, finishes every activity in the stack and
                    // exits the process.
                    ServiceRouter.getInstance().getService(LoginService.class).loginOut();
                    ResourceUtils.showToast("切换成功, 请重启应用");
                    ActivityStack activityStack = ActivityStack.INSTANCE;
                    ActivityStack.finishAll();
                    System.exit(0);
                    // System.exit does not return normally, so this throw marks the branch as
                    // ending here, and the tracking call below runs only for an unchanged domain.
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                SearchTabNavigatorAdapter searchTabNavigatorAdapter = (SearchTabNavigatorAdapter) target;
                Intrinsics.checkNotNullParameter(searchTabNavigatorAdapter, "this$0");
                ViewDataBinding viewDataBinding2 = searchTabNavigatorAdapter.getFragment().getBinding();
                Intrinsics.checkNotNull(viewDataBinding2);
                // This case uses the older ViewPager from the fragment's binding, not ViewPager2.
                ViewPager viewPager = ((IndicatorPagerBindingBase) viewDataBinding2).viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "mBinding.viewPager");
                viewPager.setCurrentItem(this.value);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
