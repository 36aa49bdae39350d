/*
 * Binds a layout whose root is a single TextView to ItemImageBaseBinding; no variables exist, so
 * each pass only resets mDirtyFlags.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.databinding.ItemImageBaseBinding;

public class SingleTextBinding extends ItemImageBaseBinding {

  public long mDirtyFlags = -1L;

  public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings gets one slot and no id table, so slot 0 is the root view itself, cast to
    // TextView; a root of any other type throws ClassCastException here.
    super(bindingComponent, root, 0, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    ((TextView) this.root).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
