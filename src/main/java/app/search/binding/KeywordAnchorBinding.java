/*
 * Binds a row with an anchor image and a keyword text to ItemImageBaseBinding. mapBindings
 * collects three slots: the root at 0 and the two ids from sViewsWithIds. The private constructor
 * casts them in the order the superclass expects, then tags the root with this binding and queues
 * a pass. No variables exist, so setVariable refuses every id and a pass just resets mDirtyFlags.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.ItemImageBaseBinding;

import cn.org.dalrifen.module_search.R;

public class KeywordAnchorBinding extends ItemImageBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_anchor, 1);
    sViewsWithIds.put(R.id.tvKeyWord, 2);
  }

  /**
   * All bits are set at first; invalidateAll drops this to 1, and executeBindings to 0.
   */
  public long mDirtyFlags = -1L;

  public KeywordAnchorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private KeywordAnchorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
