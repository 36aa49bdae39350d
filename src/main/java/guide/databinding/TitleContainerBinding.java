/*
 * Abstract binding for a title-bar layout that exposes the layout's BaseTitleView through the
 * final titleBar field, fixed when the binding is built.
 */
package guide.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;

public abstract class TitleContainerBinding extends ViewDataBinding {
    public final BaseTitleView titleBar;

    public TitleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout layoutContain, BaseTitleView layoutTitleBar) {
        super(_bindingComponent, _root, _localFieldCount
        );

        this.titleBar = layoutTitleBar;

    }
}
