/*
 * Keeps the department filter's three tabs and backdrop in step with a view model and a click
 * handler. Setters and observable callbacks each OR a bit into dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads only the inputs whose bits are
 * set, and re-subscribes to each observable it reads. It then writes only the views those inputs
 * feed. Clicks go through one reused FilterClickListener that forwards the tapped tab index to the
 * activity.
 */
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
import cn.org.dalrifen.module_guide.R;
import cn.org.dalrifen.module_guide.department.DepartmentBean;
import cn.org.dalrifen.module_guide.department.DepartmentFilterActivity;
import cn.org.dalrifen.module_guide.department.SortBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.department.DepartmentViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public class DepartmentFilterBindingImpl extends DepartmentFilterBinding {

    /**
     * Maps the title bar, the two line views and the container ids to slots 5 to 8 of the view
     * array built by mapBindings; the constructor reads slots 0 to 4 as the root, the three tabs
     * and the backdrop.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Created on first need and reused across rebinds; only its handler target changes.
     */
    public FilterClickListener clickListener;
    /**
     * Bits 0x1 to 0x20 are the six observable slots in onFieldChange order, 0x40 is the handler,
     * 0x80 the view model and 0x100 a full rebind. The -1 holds only until the constructor's
     * invalidateAll replaces it with 0x100.
     */
    public long dirtyFlags = -1L;

    /**
     * Routes a click on one of the filter views to the handler's activity by matching the view's
     * id against that activity's binding.
     */
    public static class FilterClickListener implements View.OnClickListener {
        public DepartmentFilterActivity.FilterHandler filterTarget;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // executeBindings assigns this target before attaching the listener, and detaches the
            // listener when the handler is null.
            DepartmentFilterActivity.FilterHandler handler = this.filterTarget;
            Objects.requireNonNull(handler);
            Intrinsics.checkNotNullParameter(view, "view");
            // Views are read through the activity's own binding rather than this one, and the cast
            // below requires that binding to be a DepartmentFilterBinding.
            ViewDataBinding binding = handler.getActivity().binding;
            Intrinsics.checkNotNull(binding);
            DepartmentFilterActivity activity = handler.getActivity();
            DepartmentFilterBinding filterBinding = (DepartmentFilterBinding) binding;
            int id = view.getId();
            // Tabs map to indices 0, 1 and 2 in view order and the backdrop to -1; a click on any
            // other view reaches only the tracker call.
            if (id == filterBinding.tvAllDepartment.getId()) {
                TextView tvAllDepartment = filterBinding.tvAllDepartment;
                Intrinsics.checkNotNullExpressionValue(tvAllDepartment, "tvAllDepartment");
                activity.updateTabSelection(tvAllDepartment, 0);
            } else if (id == filterBinding.tvLanguage.getId()) {
                TextView tvLanguage = filterBinding.tvLanguage;
                Intrinsics.checkNotNullExpressionValue(tvLanguage, "tvLanguage");
                activity.updateTabSelection(tvLanguage, 1);
            } else if (id == filterBinding.tvSort.getId()) {
                TextView tvSort = filterBinding.tvSort;
                Intrinsics.checkNotNullExpressionValue(tvSort, "tvSort");
                activity.updateTabSelection(tvSort, 2);
            } else if (id == filterBinding.popBg.getId()) {
                View popBg = filterBinding.popBg;
                Intrinsics.checkNotNullExpressionValue(popBg, "popBg");
                activity.updateTabSelection(popBg, -1);
            }
            // Reports the click to the SensorsData auto-track helper after the selection is
            // updated.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    static {
        viewIdIndexes.put(R.id.layout_title_bar, 5);
        viewIdIndexes.put(R.id.v_line, 6);
        viewIdIndexes.put(R.id.v_line_1, 7);
        viewIdIndexes.put(R.id.layout_contain, 8);
    }

    public DepartmentFilterBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Nine view slots: root, three tabs, backdrop, title bar, two lines and container.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewIdIndexes));
    }

    private DepartmentFilterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 6 matches the six observable slots handled in onFieldChange.
        super(dataBindingComponent, view, 6, (FrameLayout) bindings[8], (BaseTitleView) bindings[5], (View) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[6], (View) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags on these views once mapBindings has located them.
        this.popBg.setTag(null);
        this.tvAllDepartment.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvSort.setTag(null);
        // Lets lookups from the root view, such as DataBindingUtil.getBinding, find this binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void setHandler(DepartmentFilterActivity.FilterHandler filterHandler) {
        // Bit 0x40 appears only in the 0x140 mask, so a new handler reattaches the click listeners
        // and rewrites nothing else.
        this.handler = filterHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells outer observers of this binding that the variable changed;
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setViewModel(DepartmentViewModel departmentViewModel) {
        // Bit 0x80 is in every mask except the click mask, so a new view model rereads all six
        // observables and rewrites every label, color and arrow.
        this.viewModel = departmentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives while views are being
            // written sets fresh bits and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DepartmentFilterActivity.FilterHandler handler = this.handler;
        DepartmentViewModel viewModel = this.viewModel;
        FilterClickListener listener;
        // After only setHandler, flags is 0x40, so the listener is refreshed here, the 0x1bf test
        // below fails, and only the click listeners are reassigned. A null handler leaves listener
        // null, which clears the click listeners.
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
        // 0x1bf is every bit except the handler bit; when none is set, every value keeps its
        // default and no label, color or arrow is written.
        if ((flags & 0x1bfL) != 0L) {
            if ((flags & 0x181L) != 0L) {
                ObservableField language = viewModel != null ? viewModel.getLanguages() : null;
                // updateRegistration subscribes this binding to the observable under slot 0 and
                // drops the slot's previous observable; a null view model unregisters the slot.
                updateRegistration(0, language);
                // The field's value is cast to SortBean; a null view model, field or value gives a
                // null title.
                SortBean languageBean = language != null ? (SortBean) language.get() : null;
                languageTitle = languageBean != null ? languageBean.getTitle() : null;
            } else {
                languageTitle = null;
            }
            long departmentFlags = flags & 0x182L;
            if (departmentFlags != 0L) {
                // The department tab's highlight follows the view model's loading flag, which
                // reads false when the view model is null.
                ObservableBoolean departmentOpen = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(1, departmentOpen);
                boolean open = departmentOpen != null ? departmentOpen.get() : false;
                if (departmentFlags != 0L) {
                    if (open) {
                        flags = flags | 0x400L | 0x4000L;
                    } else {
                        flags = flags | 0x200L | 0x2000L;
                    }
                }
                // true selects color_003A6F and the select arrow, false selects color22 and the
                // unselect arrow; the other two tabs repeat the same choice.
                departmentColor = open ? ViewDataBinding.getColorFromResource(this.tvAllDepartment, R.color.color_003A6F) : ViewDataBinding.getColorFromResource(this.tvAllDepartment, R.color.color22);
                departmentDrawable = AppCompatResources.getDrawable(this.tvAllDepartment.getContext(),
                        open ? R.drawable.common_ic_arrow_group_select : R.drawable.common_ic_arrow_group_unselect);
            } else {
                departmentColor = 0;
                departmentDrawable = null;
            }
            if ((flags & 0x184L) != 0L) {
                ObservableField department = viewModel != null ? viewModel.getDepartments() : null;
                updateRegistration(2, department);
                // The department title comes from the departments field, cast to DepartmentBean.
                DepartmentBean departmentBean = department != null ? (DepartmentBean) department.get() : null;
                departmentTitle = departmentBean != null ? departmentBean.getTitle() : null;
            } else {
                departmentTitle = null;
            }
            if ((flags & 0x188L) != 0L) {
                ObservableField sort = viewModel != null ? viewModel.getSorts() : null;
                updateRegistration(3, sort);
                SortBean sortBean = sort != null ? (SortBean) sort.get() : null;
                sortTitle = sortBean != null ? sortBean.getTitle() : null;
            } else {
                sortTitle = null;
            }
            long languageFlags = flags & 0x190L;
            if (languageFlags != 0L) {
                // The language tab's highlight is driven by getSortLoading, registered in slot 4.
                ObservableBoolean languageOpen = viewModel != null ? viewModel.getSortLoading() : null;
                updateRegistration(4, languageOpen);
                boolean open = languageOpen != null ? languageOpen.get() : false;
                if (languageFlags != 0L) {
                    if (open) {
                        flags = flags | 0x1000L | 0x100000L;
                    } else {
                        flags = flags | 0x800L | 0x80000L;
                    }
                }
                languageColor = ViewDataBinding.getColorFromResource(this.tvLanguage, open ? R.color.color_003A6F : R.color.color22);
                languageDrawable = AppCompatResources.getDrawable(this.tvLanguage.getContext(),
                        open ? R.drawable.common_ic_arrow_group_select : R.drawable.common_ic_arrow_group_unselect);
            } else {
                languageDrawable = null;
                languageColor = 0;
            }
            long sortFlags = flags & 0x1a0L;
            if (sortFlags != 0L) {
                // The sort tab's highlight is driven by getLanguageLoading, registered in slot 5.
                ObservableBoolean sortOpen = viewModel != null ? viewModel.getLanguageLoading() : null;
                updateRegistration(5, sortOpen);
                boolean open = sortOpen != null ? sortOpen.get() : false;
                if (sortFlags != 0L) {
                    if (open) {
                        flags = flags | 0x10000L | 0x40000L;
                    } else {
                        flags = flags | 0x8000L | 0x20000L;
                    }
                }
                sortDrawable = AppCompatResources.getDrawable(this.tvSort.getContext(),
                        open ? R.drawable.common_ic_arrow_group_select : R.drawable.common_ic_arrow_group_unselect);
                sortColor = ViewDataBinding.getColorFromResource(this.tvSort, open ? R.color.color_003A6F : R.color.color22);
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
        // Uses the same 0x140 test as the listener setup, so a null listener is written whenever
        // the handler was null.
        if ((flags & 0x140L) != 0L) {
            this.popBg.setOnClickListener(listener);
            this.tvAllDepartment.setOnClickListener(listener);
            this.tvLanguage.setOnClickListener(listener);
            this.tvSort.setOnClickListener(listener);
        }
        // A change to the loading flag sets only 0x2, so of the writes below only this department
        // arrow and color run.
        if ((flags & 0x182L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(this.tvAllDepartment, departmentDrawable);
            this.tvAllDepartment.setTextColor(departmentColor);
        }
        if ((flags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAllDepartment, departmentTitle);
        }
        if ((flags & 0x190L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(this.tvLanguage, languageDrawable);
            this.tvLanguage.setTextColor(languageColor);
        }
        // viewModel.languages holds the guide-type pick (tab 2, tvSort), sorts the language pick (tab 1).
        if ((flags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSort, languageTitle);
        }
        if ((flags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(this.tvSort, sortDrawable);
            this.tvSort.setTextColor(sortColor);
        }
        if ((flags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLanguage, sortTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, including one set during executeBindings, counts as pending.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than ORing into them; 0x100 is in every mask, so
            // the next pass still covers all outputs.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Slots follow the updateRegistration order in executeBindings, and each sets the bit 1 <<
        // slot.
        switch (i) {
            case 0: {
                ObservableField language = (ObservableField) obj;
                // fieldId 0 is the whole-value change these observables report on set; other ids
                // are ignored, and false tells the framework that no rebind is needed.
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                ObservableBoolean departmentOpen = (ObservableBoolean) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                ObservableField department = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                ObservableField sort = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 4: {
                ObservableBoolean languageOpen = (ObservableBoolean) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 5: {
                ObservableBoolean sortOpen = (ObservableBoolean) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        changed = true;
                    }
                }
                return changed;
            }
            // Slot ids outside 0 to 5 are never registered by this binding.
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
