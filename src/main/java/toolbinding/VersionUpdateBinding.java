/*
 * Gives the version update layout's binding its two view references as final fields, set once by a
 * subclass constructor, while ViewDataBinding keeps the root and binding component.
 */
package toolbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the app's version_update page (cn.org.dalrifen.tool.home.VersionUpdateActivity): the
 * back arrow and the update button.
 */
public abstract class VersionUpdateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView btnUpdate;

    /**
     * Takes the button before the back arrow, so a subclass must pass its views in that order.
     */
    protected VersionUpdateBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView btnUpdate
        , @NonNull ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdate = btnUpdate;
        this.ivBack = ivBack;
    }
}
