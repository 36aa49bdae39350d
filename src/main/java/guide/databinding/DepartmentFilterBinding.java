/*
 * Declares the data binding for the department filter screen. It holds the title bar, a backdrop
 * view and three tab labels as fields, plus click-handler and view-model variables that the
 * concrete binding reads when it rebinds.
 */
package guide.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_guide.department.DepartmentFilterActivity;
import app.department.DepartmentViewModel;

public abstract class DepartmentFilterBinding extends ViewDataBinding {

    /**
     * Set through setHandler; clicks on the tabs and backdrop reach it only after a rebind
     * attaches the shared click listener.
     */
    public DepartmentFilterActivity.FilterHandler handler;

    public DepartmentViewModel viewModel;

    public final BaseTitleView layoutTitleBar;

    /**
     * Backdrop view whose click passes -1 to the activity's tab selection.
     */
    public final View popBg;

    public final TextView tvAllDepartment;

    public final TextView tvLanguage;

    public final TextView tvSort;

    public DepartmentFilterBinding(Object obj, View view, int i, FrameLayout frameLayout, BaseTitleView baseTitleView, View view2, TextView textView, TextView textView2, TextView textView3, View view3, View view4) {
        super(obj, view, i);
        this.layoutTitleBar = baseTitleView;
        this.popBg = view2;
        this.tvAllDepartment = textView;
        this.tvLanguage = textView2;
        this.tvSort = textView3;
    }

    public abstract void setHandler(DepartmentFilterActivity.FilterHandler filterHandler);

    public abstract void setViewModel(DepartmentViewModel departmentViewModel);
}
