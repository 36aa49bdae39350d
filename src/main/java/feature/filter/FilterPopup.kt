/*
 * Full-width drop-down popup that lists filter options through FilterAdapter. Tapping an item
 * passes it to onSelected, closes the popup, and marks that value selected in the adapter. Any
 * dismissal calls onDismiss. setItems loads the options and preselects the first one, and toggle
 * shows or hides the popup under an anchor view.
 */
package feature.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerViewBaseBinding
import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.lib_common.repo.filter.FilterBean

class FilterPopup(activity: Context) {
    private val binding: RecyclerViewBaseBinding?
    val popup: PopupWindow
    val adapter by lazy {
        FilterAdapter()
    }
    var onSelected: ((FilterBean) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    init {
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.common_window_filter, null)

        binding = DataBindingUtil.bind(contentView)

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        val window = PopupWindow(binding?.root, width, height)
        popup = window
        // Outside taps do not close the popup; it closes through hide, toggle or an item tap.
        window.isOutsideTouchable = false
        window.isFocusable = false
        window.setBackgroundDrawable(null)
        window.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                onDismiss?.invoke()
            }
        })

        binding?.listView?.run {
            layoutManager = LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false
            )
            adapter = this@FilterPopup.adapter
        }
        // onSelected runs before the adapter's selection changes, so the callback still sees the
        // previous selectedIndex.
        adapter.itemClickListener = { _, sortBean ->
            onSelected?.invoke(sortBean)
            hide()
            adapter.selectValue(sortBean.value)
        }
    }

    fun setItems(items: ArrayList<FilterBean>?, title: String? = null) {
        // A null or empty list is ignored, and the old items and selection are kept.
        if (items.isNullOrEmpty()) return
        adapter.setItems(items)
        adapter.selectValue(items[0].value)
    }

    fun hide() {
        if (popup.isShowing) popup.dismiss()
    }

    fun toggle(anchor: View) = if (popup.isShowing) popup.dismiss()
    else popup.showAsDropDown(anchor)

}
