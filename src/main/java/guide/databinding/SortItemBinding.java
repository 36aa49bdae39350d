package guide.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import cn.org.dalrifen.module_guide.R$color;
import cn.org.dalrifen.module_guide.department.SortBean;
import app.databinding.AnalyticsTracker;
import app.databinding.BindingAdapters;
import app.databinding.TextFormatter;
import binding.b_2;

/**
 * Binds one SortBean's title and selected state to a single TextView.
 */
public class SortItemBinding extends SortItemBinding2 {
    public long dirtyFlags;
    public final TextView titleView;

    public SortItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // All bits start set so the first pass binds everything.
        this.dirtyFlags = -1L;
        TextView textView = (TextView) ViewDataBinding.t(dataBindingComponent, view, 1, null, null)[0];
        this.titleView = textView;
        textView.setTag(null);
        view.setTag(R$id.dataBinding, this);
        q();
    }

    @Override
    public void setSort(SortBean sortBean) {
        this.sort = sortBean;
        synchronized (this) {
            // Bit 1 marks the sort variable. Bit 2, set by q, marks a full rebind.
            this.dirtyFlags |= 1L;
        }
        e(1);
        y();
    }

    @Override
    public void g() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SortBean sortBean = this.sort;
        String str = null;
        boolean selected = false;
        // Either bit rewrites all three properties. A null sort gives no title and the colour and
        // background chosen for false.
        long j3 = j2 & 3L;
        int textColor;
        if (j3 != 0L) {
            boolean z;
            if (sortBean != null) {
                z = sortBean.isSelect();
                selected = sortBean.isSelect();
                str = sortBean.getTitle();
            } else {
                z = false;
            }
            textColor = TextFormatter.chooseColor(selected, ViewDataBinding.n(this.titleView, R$color.color_003A6F), ViewDataBinding.n(this.titleView, R$color.color22));
            selected = z;
        } else {
            textColor = 0;
        }
        if (j3 != 0L) {
            BindingAdapters.applyGradientBackground(this.titleView, AnalyticsTracker.isTrue(selected));
            b_2.e(this.titleView, str);
            this.titleView.setTextColor(textColor);
        }
    }

    @Override
    public boolean p() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        y();
    }

    /**
     * No observable fields are registered, so no property change can mark this binding dirty.
     */
    @Override
    public boolean u(int i, Object obj, int i2) {
        return false;
    }
}
