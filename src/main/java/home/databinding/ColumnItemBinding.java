/*
 * Declares the column item binding: one title TextView plus a column variable. The subclass
 * implements its setter, and the getter returns the last value stored, or null before any set.
 */
package home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean;

public abstract class ColumnItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  public HomeColumnBean mColumn;

  public ColumnItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setColumn(@Nullable HomeColumnBean column);

  @Nullable
  public HomeColumnBean getColumn() {
    return mColumn;
  }}
