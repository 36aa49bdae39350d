/*
 * Base binding for a list item with one RoundTextView, holding the item bean in mData. The
 * concrete subclass writes mData in setData, and getData reads it back, returning null until it is
 * set.
 */
package app.drug.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.drug.bean.HotSortBean;

public abstract class HotSortItemBaseBinding extends ViewDataBinding {
  public final RoundTextView actionView;

  protected HotSortBean mData;

  public HotSortItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
  }

  public abstract void setData(HotSortBean data);

  public HotSortBean getData() {
    return mData;
  }

}
