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

/**
 * Base binding for the evidence main screen. It keeps seven views as fields and holds the
 * BindingHandler that the subclass wires to the click listeners.
 */
public abstract class EvidenceMainBaseBinding extends ViewDataBinding {
  public EvidenceMainActivity.BindingHandler mData;

  public final AppBarLayout appBar;

  public final BaseTitleView titleBar;

  public final RecyclerView sortList;

  public final RecyclerView updateList;

  public final TextView categoryView;

  public final TextView updateView;

  public final RoundTextView searchView;

  /**
   * Subclass casts must follow this parameter order. ivEvidenceTitle, ivTopBg, layoutContent,
   * tvDrugClassify and tvEvidenceExplain are accepted but not stored.
   */
  public EvidenceMainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEvidenceTitle, ImageView ivTopBg, AppBarLayout appBar,
      CoordinatorLayout layoutContent, BaseTitleView titleBar, RecyclerView sortList,
      RecyclerView updateList, TextView tvDrugClassify, TextView tvEvidenceExplain,
      TextView categoryView, TextView updateView, RoundTextView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.titleBar = titleBar;
    this.sortList = sortList;
    this.updateList = updateList;
    this.categoryView = categoryView;
    this.updateView = updateView;
    this.searchView = searchView;
  }

  public abstract void setData(EvidenceMainActivity.BindingHandler data);
}
