/*
 * Abstract data-binding holder for the filter sheet layout. It exposes the confirm button, the
 * reset button and the type list as public final fields, and it does not keep the text view passed
 * to the constructor.
 */
package home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class FilterBottomSheetBinding extends ViewDataBinding {
    public final RoundTextView btnConfirm;
    public final RoundTextView btnReset;
    public final RecyclerView rvType;

    public FilterBottomSheetBinding(Object object, View root, int vg, RoundTextView
            btnConfirm, RoundTextView btnReset, RecyclerView rvType, TextView view1) {
        super(object, root, vg);
        this.btnConfirm = btnConfirm;
        this.btnReset = btnReset;
        this.rvType = rvType;
    }
}
