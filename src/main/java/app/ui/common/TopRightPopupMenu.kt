/*
 * Shows a 120dp-wide, non-focusable popup list of icon-and-label actions anchored near the right
 * screen edge. The constructor inflates and binds the layout, creates the PopupWindow, and fills a
 * RecyclerView with a fixed item set picked by type. Tapping an item passes its index to the
 * callback set through setSelectCallback and then closes the popup. showAtAnchor toggles, so a
 * second call while it is open only dismisses it.
 */
package app.ui.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListBaseBinding
import app.databinding.TopRightWindowBaseBinding
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import app.util2.ToolLog
import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.lib_common.view.TopRightWindowBean

class TopRightPopupMenu(private val context: Context, type: Int = 0) {

    private lateinit var popupWindow: PopupWindow
    private var selectCallback: ((index: Int) -> Unit)? = null

    private var binding: ListBaseBinding? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.common_window_top_right_list, null)
        // binding stays null if the inflated view has no data-binding layout, in which case the
        // list is never set up.
        binding = androidx.databinding.DataBindingUtil.bind(view) as ListBaseBinding?

        popupWindow = PopupWindow(view, ViewUtils.dpToPx(120), ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.setBackgroundDrawable(null)
        // Neither focusable nor outside-touchable, so it does not take key focus and is closed
        // only through dismiss, showAtAnchor or an item tap.
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = false
        popupWindow.setOnDismissListener(TopRightDismissListener)

        binding?.listView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            val adapter = TopRightMenuAdapter(R.layout.common_item_window_top_right)
            it.adapter = adapter

            // The index is an adapter position, so callers must map it according to the type
            // chosen at construction.
            adapter.itemClickListener = { position, _ ->
                selectCallback?.invoke(position)
                dismiss()
            }
            // Type 0 gives share, search and back-to-main; 1 gives refresh and copy link; 2 gives
            // text size, search and back-to-main. Any other type passes null to setItems.
            val list = when (type) {
                0 -> {
                    arrayListOf(TopRightWindowBean(ResourceUtils.getString(R.string.common_share), ResourceUtils.getDrawable(R.drawable.common_share_icon)),
                            TopRightWindowBean(ResourceUtils.getString(R.string.common_go_search), ResourceUtils.getDrawable(R.drawable.common_drug_search)),
                            TopRightWindowBean(ResourceUtils.getString(R.string.common_back_main), ResourceUtils.getDrawable(R.drawable.common_go_main)))
                }
                1 -> {
                    arrayListOf(TopRightWindowBean(ResourceUtils.getString(R.string.common_refresh), ResourceUtils.getDrawable(R.drawable.common_refresh_icon)),
                            TopRightWindowBean(ResourceUtils.getString(R.string.common_copy_link), ResourceUtils.getDrawable(R.drawable.common_copylink_icon)))
                }
                2 -> {
                    arrayListOf(TopRightWindowBean(ResourceUtils.getString(R.string.common_text_size_zoom), ResourceUtils.getDrawable(R.drawable.common_ic_text_size)),
                            TopRightWindowBean(ResourceUtils.getString(R.string.common_go_search), ResourceUtils.getDrawable(R.drawable.common_drug_search)),
                            TopRightWindowBean(ResourceUtils.getString(R.string.common_back_main), ResourceUtils.getDrawable(R.drawable.common_go_main)))
                }
                else -> null
            }

            adapter.setItems(list)
        }
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun setSelectCallback(callback: ((index: Int) -> Unit)?) {
        this.selectCallback = callback
    }

    /**
     * Toggles: an open popup is dismissed, otherwise it is shown.
     */
    fun showAtAnchor(view: View) {
        val isShowing = popupWindow.isShowing
        if (isShowing) {
            popupWindow.dismiss()
        } else {
            val windowWidth = try {
                context.resources?.displayMetrics?.widthPixels ?: 0
            } catch (e: Exception) {
                if (ToolLog.enabled) e.printStackTrace()
                0
            }

            // The x offset is measured from the anchor's left edge. Example: 1080px screen at
            // density 3 gives 1080 - 360 - 36 = 684, placing the 360px popup 36px from the right
            // edge when the anchor starts at x = 0.
            popupWindow.showAsDropDown(view,
                    windowWidth - ViewUtils.dpToPx(120) - ViewUtils.dpToPx(12), 0,
                    Gravity.START + Gravity.BOTTOM)
        }
    }

    private class TopRightMenuAdapter(layoutId: Int) : app.adapter.BaseSimpleAdapter<TopRightWindowBean, TopRightWindowBaseBinding>(layoutId) {
        /**
         * Hands the bean to the item layout's binding variable, which renders its label and icon.
         */
        override fun convert(position: Int, mBinding: TopRightWindowBaseBinding, bean: TopRightWindowBean) {
            mBinding.windowBean = bean
        }
    }
}
