/*
 * Declares the typed view references and the handler variable for a screen with an app bar, a
 * title bar, two lists and three clickable text views. A concrete subclass maps the inflated views
 * into this constructor and implements setData. getData returns whatever the subclass last stored
 * in mData, or null before that.
 */
package app.drug.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceMainActivity;

import com.google.android.material.appbar.AppBarLayout;

public abstract class EvidenceMainBaseBinding extends ViewDataBinding {
  protected EvidenceMainActivity.BindingHandler mData;

  public final AppBarLayout appBar;

  public final BaseTitleView layoutTitleBar;

  public final RecyclerView rvSortList;

  public final RecyclerView rvUpdateList;

  public final TextView categoryView;

  public final TextView updateView;

  public final RoundTextView searchView;

  /**
   * The arguments are positional and must match the subclass's call. Several are stored under
   * other names: titleBar becomes layoutTitleBar, sortList becomes rvSortList and updateList
   * becomes rvUpdateList.
   */
  public EvidenceMainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEvidenceTitle, ImageView ivTopBg, AppBarLayout appBar,
      CoordinatorLayout layoutContent, BaseTitleView titleBar, RecyclerView sortList,
      RecyclerView updateList, TextView tvDrugClassify, TextView tvEvidenceExplain,
      TextView categoryView, TextView updateView, RoundTextView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.layoutTitleBar = titleBar;
    this.rvSortList = sortList;
    this.rvUpdateList = updateList;
    this.categoryView = categoryView;
    this.updateView = updateView;
    this.searchView = searchView;
  }

  public abstract void setData(EvidenceMainActivity.BindingHandler data);

  public EvidenceMainActivity.BindingHandler getData() {
    return mData;
  }

}
