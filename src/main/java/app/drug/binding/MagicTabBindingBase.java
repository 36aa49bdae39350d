/*
 * Abstract binding base for a tabbed pager layout, which holds the title bar, MagicIndicator and
 * ViewPager2 as final fields. Subclasses pass the three views in that order.
 */
package app.drug.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MagicTabBindingBase extends ViewDataBinding {

    @NonNull
    public final BaseTitleView titleBar;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ViewPager2 viewPager;

    public MagicTabBindingBase(@Nullable Object object, @NonNull View view, int mLocalFieldCount
            , BaseTitleView titleBar
            , MagicIndicator indicator
            , ViewPager2 viewPager
    ) {
        // mLocalFieldCount is the number of observable slots the subclass registers.
        super(object, view, mLocalFieldCount);
        this.titleBar = titleBar;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
