/*
 * Abstract base for an update list item: a rounded container with an icon and tag, name, company
 * and update-type text views, bound to one UpdateBean kept in mData. The subclass orders the six
 * views into the constructor and implements setData, and getData returns the last bean or null.
 */
package app.drug.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.drug.bean.UpdateBean;

public abstract class UpdateItemBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final RoundConstraintLayout container;

  public final RoundTextView tagView;

  public final TextView nameView;

  public final TextView companyView;

  public final TextView updateTypeView;

  protected UpdateBean mData;

  /**
   * In the subclass the container comes from slot 0, the item's root.
   */
  public UpdateItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RoundConstraintLayout container, RoundTextView tagView, TextView nameView,
      TextView companyView, TextView updateTypeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.tagView = tagView;
    this.nameView = nameView;
    this.companyView = companyView;
    this.updateTypeView = updateTypeView;
  }

  public abstract void setData(UpdateBean data);

  public UpdateBean getData() {
    return mData;
  }

}
