/*
 * Holds typed references to a list screen with an app bar, a SmartRefreshLayout wrapping a
 * RecyclerView, and an action button, for a subclass to fill in through the constructor.
 */
package mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MineListBinding extends ViewDataBinding {

    public final RoundTextView actionButton;
    public final AppBarLayout appBarLayout;
    public final SmartRefreshLayout refreshLayout;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    /**
     * Arguments must follow this order, which is how a subclass matches slots in its bindings
     * array to fields. localFieldCount passes to ViewDataBinding unchanged and sets how many
     * observables the subclass can register.
     */
    public MineListBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ClassicsFooter footer
        , final ClassicsHeader header
        , final AppBarLayout appBarLayout
        , final ConstraintLayout rootLayout
        , final RecyclerView recyclerView
        , final SmartRefreshLayout refreshLayout
        , final TextView button
        , final RoundTextView actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.appBarLayout = appBarLayout;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
