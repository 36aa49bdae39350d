/*
 * Abstract data-binding holder for a catalog row. It keeps the two text views passed in by a
 * concrete binding's constructor and the current item, which the subclass's setItem stores and
 * getItem reads back.
 */
package app.drug.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean;

public abstract class EvidenceCatalogBaseBinding extends ViewDataBinding {

  public final TextView cnNameView;
  public final TextView enNameView;
  protected EvidenceCatalogBean mItem;

  public EvidenceCatalogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView iv_arrow, TextView cnNameView, TextView enNameView
)
  {
        super(_bindingComponent, _root, _localFieldCount);
    this.cnNameView = cnNameView;
    this.enNameView = enNameView;
  }
  public abstract void setItem(EvidenceCatalogBean item);

  public EvidenceCatalogBean getItem() {
    // Returns null until a subclass's setItem has stored an item.
    return mItem;
  }

}
