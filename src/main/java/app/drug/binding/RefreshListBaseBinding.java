/*
 * Base binding for a titled list screen with a pull-to-refresh layout, a RecyclerView and two text
 * views. Its single variable is an EvidenceUpdateViewModel held in mData. The subclass passes the
 * views in positional order and implements setData, and getData returns the stored model or null.
 */
package app.drug.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import drug.evidence.EvidenceUpdateViewModel;

/**
 * The field named layoutContent is the layout passed as root, not the _root given to the
 * superclass. The subclass supplies slot 6 here.
 */
public abstract class RefreshListBaseBinding extends ViewDataBinding {
  public final ConstraintLayout layoutContent;

  public final RecyclerView list;

  public final SmartRefreshLayout layoutRefresh;

  public final TextView dateView;

  public final BaseTitleView titleBar;

  public final TextView nameView;

  protected EvidenceUpdateViewModel mData;

  /**
   * nameView and dateView are the fifth and sixth arguments. Swapping them in a subclass call
   * would swap the two stored references.
   */
  public RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, SmartRefreshLayout refreshLayout, BaseTitleView titleBar,
      RecyclerView list, TextView nameView, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = root;
    this.list = list;
    this.layoutRefresh = refreshLayout;
    this.dateView = dateView;
    this.titleBar = titleBar;
    this.nameView = nameView;
  }

  public abstract void setData(EvidenceUpdateViewModel data);

  public EvidenceUpdateViewModel getData() {
    return mData;
  }

}
