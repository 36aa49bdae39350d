/*
 * Holds typed references to the browse screen's views and a nullable handler variable for a
 * subclass that binds the concrete layout. The constructor passes the binding component, root view
 * and local field count to ViewDataBinding and stores six of the views it receives. The frame
 * layout and the two plain views it receives are not kept. Subclasses implement setBrowseHandler
 * to store the handler and schedule a rebind.
 */
package mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_mine.browse.BrowseActivity;

public abstract class AbstractBrowseBinding extends ViewDataBinding {
    @NonNull
    public final Group group;
    @NonNull
    public final BaseTitleView titleBar;
    @NonNull
    public final cn.org.dalrifen.lib_ui.view.round.RoundTextView tabOne;
    @NonNull
    public final cn.org.dalrifen.lib_ui.view.round.RoundTextView deleteButton;
    @NonNull
    public final cn.org.dalrifen.lib_ui.view.round.RoundTextView tabTwo;
    @NonNull
    public final TextView editButton;
    /**
     * In BrowseBottomBarBinding, only setBrowseHandler marks this field dirty. A direct assignment
     * is not picked up until some other rebind pass runs.
     */
    @Nullable
    public BrowseActivity.BindingHandler browseHandler;

    public AbstractBrowseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.Group group
        , @NonNull android.widget.FrameLayout layoutContain
        , @NonNull BaseTitleView titleBar
        , @NonNull cn.org.dalrifen.lib_ui.view.round.RoundTextView tabOne
        , @NonNull cn.org.dalrifen.lib_ui.view.round.RoundTextView deleteButton
        , @NonNull cn.org.dalrifen.lib_ui.view.round.RoundTextView tabTwo
        , @NonNull TextView editButton
        , @NonNull android.view.View vDelete
        , @NonNull android.view.View vTabBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.titleBar = titleBar;
        this.tabOne = tabOne;
        this.deleteButton = deleteButton;
        this.tabTwo = tabTwo;
        this.editButton = editButton;
    }

  public abstract void setBrowseHandler(@Nullable BrowseActivity.BindingHandler browseHandler);
}
