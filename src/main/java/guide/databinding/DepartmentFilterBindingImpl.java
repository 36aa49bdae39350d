package guide.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_guide.R$color;
import cn.org.dalrifen.module_guide.R$drawable;
import cn.org.dalrifen.module_guide.R$id;
import cn.org.dalrifen.module_guide.department.DepartmentBean;
import cn.org.dalrifen.module_guide.department.DepartmentFilterActivity;
import cn.org.dalrifen.module_guide.department.SortBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.department.DepartmentViewModel;
import e.a_2;
import binding.b_2;
import tc.i_2;

import java.util.Objects;

/**
 * Layout of dirtyFlags: 0x1 language, 0x2 departmentOpen, 0x4 department, 0x8 sort, 0x10
 * languageOpen and 0x20 sortOpen cover observable slots 0 to 5. After those come 0x40 handler,
 * 0x80 viewModel and 0x100 full rebind. Every view mask includes 0x100, and every data mask also
 * includes 0x80, so swapping the view model refreshes everything read from it.
 */
public class DepartmentFilterBindingImpl extends DepartmentFilterBinding {

    /**
     * Views without binding tags are found by id. They fill slots 5 to 8 of the 9-entry array,
     * after the root at 0 and the tagged views at 1 to 4.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public FilterClickListener clickListener;
    public long dirtyFlags = -1L;

    /**
     * One instance is kept per binding and re-pointed at the current handler on each rebind rather
     * than recreated.
     */
    public static class FilterClickListener implements View.OnClickListener {
        public DepartmentFilterActivity.FilterHandler filterTarget;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            DepartmentFilterActivity.FilterHandler handler = this.filterTarget;
            Objects.requireNonNull(handler);
            i_2.k(view, "view");
            ViewDataBinding binding = handler.this$0.binding;
            i_2.h(binding);
            DepartmentFilterActivity activity = handler.this$0;
            DepartmentFilterBinding filterBinding = (DepartmentFilterBinding) binding;
            int id = view.getId();
            // Each tab passes its index 0, 1 or 2, and the backdrop passes -1.
            if (id == filterBinding.tvAllDepartment.getId()) {
                TextView tvAllDepartment = filterBinding.tvAllDepartment;
                i_2.j(tvAllDepartment, "tvAllDepartment");
                DepartmentFilterActivity.toggleFilter(activity, tvAllDepartment, 0);
            } else if (id == filterBinding.tvLanguage.getId()) {
                TextView tvLanguage = filterBinding.tvLanguage;
                i_2.j(tvLanguage, "tvLanguage");
                DepartmentFilterActivity.toggleFilter(activity, tvLanguage, 1);
            } else if (id == filterBinding.tvSort.getId()) {
                TextView tvSort = filterBinding.tvSort;
                i_2.j(tvSort, "tvSort");
                DepartmentFilterActivity.toggleFilter(activity, tvSort, 2);
            } else if (id == filterBinding.popBg.getId()) {
                View popBg = filterBinding.popBg;
                i_2.j(popBg, "popBg");
                DepartmentFilterActivity.toggleFilter(activity, popBg, -1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    static {
        viewIdIndexes.put(R$id.layout_title_bar, 5);
        viewIdIndexes.put(R$id.v_line, 6);
        viewIdIndexes.put(R$id.v_line_1, 7);
        viewIdIndexes.put(R$id.layout_contain, 8);
    }

    public DepartmentFilterBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.t(dataBindingComponent, view, 9, null, viewIdIndexes));
    }

    private DepartmentFilterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 6 matches the six observable slots handled in u.
        super(dataBindingComponent, view, 6, (FrameLayout) bindings[8], (BaseTitleView) bindings[5], (View) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[6], (View) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.popBg.setTag(null);
        this.tvAllDepartment.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvSort.setTag(null);
        view.setTag(androidx.databinding.library.R$id.dataBinding, this);
        q();
    }

    @Override
    public void setHandler(DepartmentFilterActivity.FilterHandler filterHandler) {
        this.handler = filterHandler;
        synchronized (this) {
            // Only the click listeners depend on the handler bit.
            this.dirtyFlags |= 0x40L;
        }
        e(3);
        y();
    }

    @Override
    public void setViewModel(DepartmentViewModel departmentViewModel) {
        this.viewModel = departmentViewModel;
        synchronized (this) {
            // The viewModel bit forces every value read from the view model to be recomputed.
            this.dirtyFlags |= 0x80L;
        }
        e(5);
        y();
    }

    @Override
    public void g() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // marks a new pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        DepartmentFilterActivity.FilterHandler handler = this.handler;
        DepartmentViewModel viewModel = this.viewModel;
        FilterClickListener listener;
        // With no handler the listener stays null, and the views' click listeners are cleared
        // below.
        if ((flags & 0x140L) != 0L && handler != null) {
            listener = this.clickListener;
            if (listener == null) {
                listener = new FilterClickListener();
                this.clickListener = listener;
            }
            listener.filterTarget = handler;
        } else {
            listener = null;
        }
        String languageTitle;
        int departmentColor;
        int languageColor;
        Drawable sortDrawable;
        int sortColor;
        Drawable languageDrawable;
        String departmentTitle;
        Drawable departmentDrawable;
        String sortTitle;
        // 0x1bf is every bit except the handler's, so a handler-only change skips all the data
        // work.
        if ((flags & 0x1bfL) != 0L) {
            if ((flags & 0x181L) != 0L) {
                androidx.databinding.m_2 language = viewModel != null ? viewModel.language : null;
                E(0, language);
                SortBean languageBean = language != null ? (SortBean) language.b : null;
                languageTitle = languageBean != null ? languageBean.getTitle() : null;
            } else {
                languageTitle = null;
            }
            long departmentFlags = flags & 0x182L;
            if (departmentFlags != 0L) {
                androidx.databinding.l_2 departmentOpen = viewModel != null ? viewModel.departmentOpen : null;
                E(1, departmentOpen);
                // A missing view model or observable counts as closed, giving the unselected arrow
                // and colour.
                boolean open = departmentOpen != null ? departmentOpen.b : false;
                if (departmentFlags != 0L) {
                    if (open) {
                        flags = flags | 0x400L | 0x4000L;
                    } else {
                        flags = flags | 0x200L | 0x2000L;
                    }
                }
                departmentColor = open ? ViewDataBinding.n(this.tvAllDepartment, R$color.color_003A6F) : ViewDataBinding.n(this.tvAllDepartment, R$color.color22);
                departmentDrawable = a_2.b(this.tvAllDepartment.getContext(),
                        open ? R$drawable.common_ic_arrow_group_select : R$drawable.common_ic_arrow_group_unselect);
            } else {
                departmentColor = 0;
                departmentDrawable = null;
            }
            if ((flags & 0x184L) != 0L) {
                androidx.databinding.m_2 department = viewModel != null ? viewModel.department : null;
                E(2, department);
                DepartmentBean departmentBean = department != null ? (DepartmentBean) department.b : null;
                departmentTitle = departmentBean != null ? departmentBean.getTitle() : null;
            } else {
                departmentTitle = null;
            }
            if ((flags & 0x188L) != 0L) {
                androidx.databinding.m_2 sort = viewModel != null ? viewModel.sort : null;
                E(3, sort);
                SortBean sortBean = sort != null ? (SortBean) sort.b : null;
                sortTitle = sortBean != null ? sortBean.getTitle() : null;
            } else {
                sortTitle = null;
            }
            long languageFlags = flags & 0x190L;
            if (languageFlags != 0L) {
                androidx.databinding.l_2 languageOpen = viewModel != null ? viewModel.languageOpen : null;
                E(4, languageOpen);
                boolean open = languageOpen != null ? languageOpen.b : false;
                if (languageFlags != 0L) {
                    if (open) {
                        flags = flags | 0x1000L | 0x100000L;
                    } else {
                        flags = flags | 0x800L | 0x80000L;
                    }
                }
                languageColor = ViewDataBinding.n(this.tvLanguage, open ? R$color.color_003A6F : R$color.color22);
                languageDrawable = a_2.b(this.tvLanguage.getContext(),
                        open ? R$drawable.common_ic_arrow_group_select : R$drawable.common_ic_arrow_group_unselect);
            } else {
                languageDrawable = null;
                languageColor = 0;
            }
            long sortFlags = flags & 0x1a0L;
            if (sortFlags != 0L) {
                androidx.databinding.l_2 sortOpen = viewModel != null ? viewModel.sortOpen : null;
                E(5, sortOpen);
                boolean open = sortOpen != null ? sortOpen.b : false;
                if (sortFlags != 0L) {
                    if (open) {
                        flags = flags | 0x10000L | 0x40000L;
                    } else {
                        flags = flags | 0x8000L | 0x20000L;
                    }
                }
                sortDrawable = a_2.b(this.tvSort.getContext(),
                        open ? R$drawable.common_ic_arrow_group_select : R$drawable.common_ic_arrow_group_unselect);
                sortColor = ViewDataBinding.n(this.tvSort, open ? R$color.color_003A6F : R$color.color22);
            } else {
                sortColor = 0;
                sortDrawable = null;
            }
        } else {
            departmentColor = 0;
            departmentTitle = null;
            languageColor = 0;
            sortColor = 0;
            languageDrawable = null;
            sortDrawable = null;
            languageTitle = null;
            departmentDrawable = null;
            sortTitle = null;
        }
        if ((flags & 0x140L) != 0L) {
            this.popBg.setOnClickListener(listener);
            this.tvAllDepartment.setOnClickListener(listener);
            this.tvLanguage.setOnClickListener(listener);
            this.tvSort.setOnClickListener(listener);
        }
        // Each view property is written only when one of its inputs changed. For example, the
        // department title depends on 0x184, which is department, viewModel and full rebind.
        if ((flags & 0x182L) != 0L) {
            b_2.a(this.tvAllDepartment, departmentDrawable);
            this.tvAllDepartment.setTextColor(departmentColor);
        }
        if ((flags & 0x184L) != 0L) {
            b_2.e(this.tvAllDepartment, departmentTitle);
        }
        if ((flags & 0x190L) != 0L) {
            b_2.a(this.tvLanguage, languageDrawable);
            this.tvLanguage.setTextColor(languageColor);
        }
        if ((flags & 0x181L) != 0L) {
            b_2.e(this.tvLanguage, languageTitle);
        }
        if ((flags & 0x1a0L) != 0L) {
            b_2.a(this.tvSort, sortDrawable);
            this.tvSort.setTextColor(sortColor);
        }
        if ((flags & 0x188L) != 0L) {
            b_2.e(this.tvSort, sortTitle);
        }
    }

    @Override
    public boolean p() {
        // Stays true while any bit is still pending.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            // 256 is 0x100, the full-rebind bit. It replaces the -1 set by the field initializer.
            this.dirtyFlags = 256L;
        }
        y();
    }

    @Override
    public boolean u(int i, Object obj, int i2) {
        // Observable slot n sets bit 1 << n. Only field id 0 marks the binding dirty, and any
        // other id or slot reports no change.
        boolean changed = false;
        switch (i) {
            case 0: {
                androidx.databinding.m_2 language = (androidx.databinding.m_2) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.databinding.l_2 departmentOpen = (androidx.databinding.l_2) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                androidx.databinding.m_2 department = (androidx.databinding.m_2) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                androidx.databinding.m_2 sort = (androidx.databinding.m_2) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 4: {
                androidx.databinding.l_2 languageOpen = (androidx.databinding.l_2) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 5: {
                androidx.databinding.l_2 sortOpen = (androidx.databinding.l_2) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }
}
