/*
 * Holds the tab indicator and the ViewPager2 of a tab pager layout. The line view passed to the
 * constructor is not kept, so callers can reach only the indicator and the pager.
 */
package literature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MagicIndicator indicator, View line, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
