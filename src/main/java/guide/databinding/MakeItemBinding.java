/*
 * Abstract binding that holds the current MakeBean and no view references, leaving setMake and the
 * view updates to an implementation.
 */
package guide.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_guide.db.MakeBean;

public abstract class MakeItemBinding extends ViewDataBinding {

    public MakeBean make;

    public MakeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );

    }

    public abstract void setMake(MakeBean make);

}
