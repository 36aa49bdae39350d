/*
 * Abstract binding base for a text-size layout. Of its nine views, only the SeekBar is kept as a
 * public field; the labels and marker views are passed to the constructor but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FontSizeBindingBase extends ViewDataBinding {
    public final SeekBar sbTextSize;
    public FontSizeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBar sbTextSize
        , TextView tvBig
        , TextView tvLeftA
        , TextView tvRightA
        , TextView tvSmall
        , TextView tvStandard
        , View vBig
        , View vSmall
        , View vStandard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbTextSize = sbTextSize;
    }
}
