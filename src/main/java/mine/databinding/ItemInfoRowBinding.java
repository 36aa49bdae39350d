/*
 * Holds the three text views and the divider of an info-row layout, assigned once by the
 * constructor after ViewDataBinding receives the component, root and field count.
 */
package mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoRowBinding extends ViewDataBinding {
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final View vLine;

    public ItemInfoRowBinding(Object component, View root, int localFieldCount,
                              TextView tvOne, TextView tvTwo, TextView tvThree, View vLine) {
        super(component, root, localFieldCount);
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.vLine = vLine;
    }
}
