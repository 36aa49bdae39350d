package h9;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of home_activity_main: the fragment container, the bottom tabs and the mask laid over
 * the tabs while the home guide shows.
 */
public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TabLayout layoutTab;
    @NonNull
    public final View actionView;

    public MainBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull View actionView
        , @NonNull FrameLayout fragmentContainer
        , @NonNull TabLayout layoutTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.fragmentContainer = fragmentContainer;
        this.layoutTab = layoutTab;
    }
}
