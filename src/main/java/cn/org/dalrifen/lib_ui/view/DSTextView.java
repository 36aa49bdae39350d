/*
 * A text view built on AppCompatTextView with default style attribute 0, plus setTextWithBg, which
 * sets the given String as the view's text.
 */
package cn.org.dalrifen.lib_ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DSTextView extends AppCompatTextView {

    public DSTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (isInEditMode()) {
            return;
        }
    }

    public void setTextWithBg(String str) {
        setText(str);
        if (TextUtils.isEmpty(str)) {
            return;
        }
    }

}
