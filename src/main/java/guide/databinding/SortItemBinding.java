/*
 * Binds one SortBean to a single TextView item: its title, a text color picked from two resources
 * by the selected flag, and a background set through BindingAdapters. setSort and invalidateAll
 * set separate dirty bits. executeBindings clears them under the lock and rewrites the view when
 * either bit is pending.
 */
package guide.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.org.dalrifen.module_guide.R;
import cn.org.dalrifen.module_guide.department.SortBean;
import app.databinding.AnalyticsTracker;
import app.databinding.BindingAdapters;
import app.databinding.TextFormatter;

public class SortItemBinding extends SortItemBinding2 {
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags;
    public final TextView titleView;

    public SortItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // The layout has one bound view, slot 0, which is the title TextView.
        TextView textView = (TextView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0];
        this.titleView = textView;
        textView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSort(SortBean sortBean) {
        this.sort = sortBean;
        synchronized (this) {
            // Bit 1 marks the sort variable. Bit 2, set by invalidateAll, marks a full rebind.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SortBean sortBean = this.sort;
        String str = null;
        boolean selected = false;
        // Mask 3 covers both the sort bit and the full-rebind bit, so either one rewrites text,
        // color and background together.
        long j3 = j2 & 3L;
        int textColor;
        if (j3 != 0L) {
            boolean z;
            // A null sort yields a null title and an unselected item.
            if (sortBean != null) {
                z = sortBean.isSelect();
                selected = sortBean.isSelect();
                str = sortBean.getTitle();
            } else {
                z = false;
            }
            // Both color resources are resolved on each pass and handed, with the selected flag,
            // to TextFormatter.chooseColor.
            textColor = TextFormatter.chooseColor(selected, ViewDataBinding.getColorFromResource(this.titleView, R.color.color_003A6F), ViewDataBinding.getColorFromResource(this.titleView, R.color.color22));
            selected = z;
        } else {
            textColor = 0;
        }
        if (j3 != 0L) {
            // The selected flag passes through AnalyticsTracker.isTrue before it reaches the
            // background adapter.
            BindingAdapters.applyGradientBackground(this.titleView, AnalyticsTracker.isTrue(selected));
            TextViewBindingAdapter.setText(this.titleView, str);
            this.titleView.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observables are registered, so a change inside a SortBean reaches the view only after
     * setSort or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
