/*
 * Holds the title bar, list and side bar views of a guide list layout. The constructor passes the
 * binding component, root and observed-field count to ViewDataBinding and stores the three views.
 */
package guide.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.SideBarView;

@SuppressWarnings("ALL")
public abstract class GuideListBinding2 extends ViewDataBinding {

  public final BaseTitleView titleBar;

  public final RecyclerView rvList;

  public final SideBarView sideBar;

  public GuideListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleView titleBar, RecyclerView rvList, SideBarView sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.rvList = rvList;
    this.sideBar = sideBar;
  }
}
