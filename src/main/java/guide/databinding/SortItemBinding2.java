/*
 * Abstract binding that stores the current SortBean and no view references. setSort, and any view
 * refresh it triggers, are left to an implementation.
 */
package guide.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_guide.department.SortBean;

public abstract class SortItemBinding2 extends ViewDataBinding {

    public SortItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );

    }

    public SortBean sort;

    public abstract void setSort(SortBean sort);

}
