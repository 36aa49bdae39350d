/*
 * Binds a keyword row with keyword, content and an extra text view to TextPairBaseBinding, which
 * takes them as content, keyword, then other. The public constructor asks mapBindings for four
 * slots located through sViewsWithIds. The private one casts them, clears the root's layout tag,
 * registers this binding on the root and calls invalidateAll.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.drug.binding.TextPairBaseBinding;

import cn.org.dalrifen.module_search.R;

public class KeywordContentBinding extends TextPairBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvKeyWord, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
    sViewsWithIds.put(R.id.tvOther, 3);
  }

  public long mDirtyFlags = -1L;

  public KeywordContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private KeywordContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 1, 3 are passed in that order because the superclass parameters begin with content;
    // changing the id table means keeping these indices aligned.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1],
        (TextView) bindings[3]);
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
