/*
 * Base for the folder input dialog binding. It keeps the folder edit text and the cancel, complete
 * and tip views, which subclasses supply from their slot arrays.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundEditText;

public abstract class InputDialogPartBinding extends ViewDataBinding {
    public final RoundEditText etFolder;
    public final TextView tvCancel;
    public final TextView tvComplete;
    public final TextView tvTip;

    public InputDialogPartBinding(Object c, View root, int localFieldCount
        , RoundEditText etFolder, TextView tvCancel, TextView tvComplete, TextView tvTip ) {
        super(c, root, localFieldCount);
        this. etFolder = etFolder;
        this. tvCancel = tvCancel;
        this. tvComplete = tvComplete;
        this. tvTip = tvTip;
    }

}
