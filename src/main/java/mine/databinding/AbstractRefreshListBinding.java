/*
 * Exposes the RecyclerView and the SmartRefreshLayout of a pull-to-refresh list layout. The
 * classic header and footer views are passed to the constructor but are not kept in any field.
 */
package mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public AbstractRefreshListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ClassicsFooter footer
        , @NonNull ClassicsHeader header
        , @NonNull RecyclerView recyclerView
        , @NonNull SmartRefreshLayout refreshLayout
    ) {
        // The local field count is forwarded unchanged; the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
