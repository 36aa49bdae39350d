/*
 * Exposes the layout's indicator and pager as public final fields, set once after the
 * ViewDataBinding super call.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorPagerBindingBase extends ViewDataBinding {

    public final MagicIndicator miIndicator;
    public final ViewPager viewPager;

    public IndicatorPagerBindingBase(Object dataBindingComponent, View root, int localFieldCount
        , MagicIndicator indicator
        , ViewPager pager
        ) {
        // IndicatorPagerBinding passes 0 local fields, so no observable fields are tracked through
        // this base.
        super(dataBindingComponent, root, localFieldCount);
        this.miIndicator = indicator;
        this.viewPager = pager;
    }

}
