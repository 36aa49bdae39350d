/*
 * Abstract binding for a department row. It keeps the cover ImageView, the title TextView and the
 * current DepartmentBean, and a subclass implements setDepartment so that it also schedules a view
 * refresh.
 */
package guide.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_guide.department.DepartmentBean;

public abstract class DepartmentItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView titleView;

    public DepartmentBean department;

    public DepartmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.imageView = ivCover;
        this.titleView = tvTitle;
    }

    public abstract void setDepartment(DepartmentBean department);

}
