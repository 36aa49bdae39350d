/*
 * Holds one share platform's type, display name and icon resource for data binding, with an
 * adapter that sets the icon from the platformImg attribute.
 */
package cn.org.dalrifen.module_share.bean

import android.widget.ImageView
import androidx.annotation.Keep
import androidx.databinding.BindingAdapter
import app.util.views.setImageRes

@Keep
class SharePlatformBean {

    /**
     * Defaults to -1 until a platform type is assigned.
     */
    var platformType = -1

    var platformName: String? = null

    var platformImg: Int? = null

    companion object {
        @JvmStatic
        @BindingAdapter("platformImg")
        fun platformImg(imageView: ImageView, imageRes: Int) {
            imageView.setImageRes(imageRes)
        }
    }
}
