package module.h5.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class ContainerBindingImpl extends ContainerBinding  {

    public long mDirtyFlags = -1L;

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is needed: the only binding is the root in slot 0, so the array size is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                );
        // container is the root view. Clearing its plain tag leaves untouched the keyed
        // dataBinding tag set on the next line.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        q();
    }


    @Override
    public boolean p() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void q() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        y();
    }
    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
