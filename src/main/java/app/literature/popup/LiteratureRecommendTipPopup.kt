/*
 * Inflates the recommend-tip layout, binds it, and wraps the bound root in a full-width,
 * content-height PopupWindow that is focusable and closes on an outside touch. The dismiss
 * listener resets isShowing to false. Setting it to true is left to the code that shows the popup.
 */
package app.literature.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil

import cn.org.dalrifen.module_literature.R

import literature.databinding.RecommendNoticeBinding

/**
 * 推荐提示弹窗
 */
class LiteratureRecommendTipPopup(@JvmField val context: Context) {

    var binding: RecommendNoticeBinding? = run {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.literature_window_recommend_tip, null)
        DataBindingUtil.bind<RecommendNoticeBinding>(inflate)
    }


    @JvmField
    var popupWindow: PopupWindow = PopupWindow(
        binding?.root, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(null)
        setOnDismissListener {
            this@LiteratureRecommendTipPopup.isShowing = false
        }

    }

    @JvmField
    var isShowing: Boolean = false


}
