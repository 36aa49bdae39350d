/*
 * Binds a search result row holding keyword, content, creator, publish-time and tag views to the
 * fields of RoundTextBinding. The public constructor has mapBindings walk the inflated tree into a
 * six-slot array, guided by sViewsWithIds. The private constructor then casts each slot into the
 * superclass, links the root to this binding and schedules a first pass. The layout declares no
 * variables, so a pass only clears the dirty state.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_search.R;

import home.databinding.RoundTextBinding;

public class ArticleItemBinding extends RoundTextBinding {

  /**
   * Maps each layout id to an array slot; slot 0 is kept for the root ConstraintLayout, so five
   * ids need an array of six.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvKeyWord, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
    sViewsWithIds.put(R.id.tvCreator, 3);
    sViewsWithIds.put(R.id.tvPublishTime, 4);
    sViewsWithIds.put(R.id.tv_tag, 5);
  }

  public long mDirtyFlags = -1L;

  public ArticleItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[1], (TextView) bindings[4], (RoundTextView) bindings[5]);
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
