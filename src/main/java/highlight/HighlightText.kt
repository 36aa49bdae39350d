package highlight

import android.widget.TextView
import app.ui.util.CommonUtils

/**
 * Shows [highlighted] (with its <YSZ> marks coloured in the default highlight colour) when it has
 * text, otherwise the plain [text].
 */
fun TextView.setTextOrEmptyState(highlighted: String?, text: String?) {
    // Mask 4 selects CommonUtils' default highlight colour.
    CommonUtils.setTextOrEmptyState(this, highlighted, text, 0, 4)
}
