/*
 * Holds the views of a titled, refreshable list screen and a nullable MessageListViewModel
 * variable for subclass bindings. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding. It keeps the title bar, list, refresh layout and title text, and
 * drops the classic header and footer views. Subclasses implement setViewModel to store the model
 * and schedule a rebind.
 */
package mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.message.MessageListViewModel;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractTitledListBinding extends ViewDataBinding {
    @NonNull
    public final BaseTitleView titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Starts out null, since the constructor does not assign it.
     */
    @Nullable
    public MessageListViewModel viewModel;

    public AbstractTitledListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ClassicsFooter footer
        , @NonNull ClassicsHeader header
        , @NonNull BaseTitleView titleBar
        , @NonNull RecyclerView recyclerView
        , @NonNull SmartRefreshLayout refreshLayout
        , @NonNull TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

  public abstract void setViewModel(@Nullable MessageListViewModel viewModel);
}
