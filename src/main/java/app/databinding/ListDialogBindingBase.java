/*
 * Abstract binding base for a dialog layout with a list. It keeps the close icon, list, update
 * button and version label as public final fields. The background image, content layout and title
 * are taken by the constructor but not stored, so callers can reach only the four kept views
 * through the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class ListDialogBindingBase extends ViewDataBinding {
    public final ImageView ivClose;
    public final RecyclerView rvList;
    public final RoundTextView tvUpdate;
    public final TextView tvVersion;
    public ListDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBg
        , ImageView ivClose
        , RoundConstraintLayout layoutContent
        , RecyclerView rvList
        , TextView tvTitle
        , RoundTextView tvUpdate
        , TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvList = rvList;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
    }
}
