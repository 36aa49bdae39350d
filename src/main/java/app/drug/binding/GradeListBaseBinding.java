/*
 * Abstract binding base that exposes two RecyclerViews and a SideBarView for a grade list layout;
 * the constructor stores its list and sideBar parameters as rvList and sidebar.
 */
package app.drug.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.SideBarView;

public abstract class GradeListBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView gradeList;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SideBarView sidebar;

    public GradeListBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, RecyclerView gradeList, RecyclerView list, SideBarView sideBar) {
        super(bindingComponent, root, localFieldCount);
        this.gradeList = gradeList;
        this.rvList = list;
        this.sidebar = sideBar;
    }
}
