/*
 * Holds the display name and optional icon for one entry of a top-right window; @Keep stops code
 * shrinking from removing or renaming the class.
 */
package cn.org.dalrifen.lib_common.view

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
class TopRightWindowBean {

    /**
     * 标题
     */
    var name: String

    var imageIcon: Drawable? = null

    constructor(name: String, imageIcon: Drawable?) {
        this.name = name
        this.imageIcon = imageIcon
    }

    companion object {
        const val WINDOW_TYPE_ZERO = 0
        const val WINDOW_TYPE_ONE = 1
        const val WINDOW_TYPE_TWO = 2
    }
}
