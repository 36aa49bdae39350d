package app.search.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for the popup filter binding.
 */
public abstract class PopupFilterBaseBinding extends ViewDataBinding {

    /**
     * Each view is assigned once in the constructor from the array the subclass locates.
     */
    public final TextView tvLanguage;
    public final View vBg;
    public final View vFilterBg;
    public final View vLine;
    public final View vPopBg;

    /**
     * @param bindingComponent The data binding component instance.
     * @param root             The root view of this binding.
     * @param localFieldCount  Number of local fields in this class.
     */
    public PopupFilterBaseBinding(Object bindingComponent, View root,
                                  int localFieldCount, FrameLayout layoutContent,
                                  TextView tvLanguage, View vBg, View vFilterBg,
                                  View vLine, View vPopBg) {
        // The local field count goes straight to ViewDataBinding. The subclass passes 0, so
        // nothing observable is tracked.
        super(bindingComponent, root, localFieldCount);
        this.tvLanguage = tvLanguage;
        this.vBg = vBg;
        this.vFilterBg = vFilterBg;
        this.vLine = vLine;
        this.vPopBg = vPopBg;
    }
}
