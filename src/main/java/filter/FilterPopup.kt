package filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerViewBaseBinding
import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.module_search.ui.FilterSearchBean

/**
 * The search pages' drop-down filter (e.g. the guide results' language): a list of
 * [FilterSearchBean] under the filter bar, one of them selected.
 */
class FilterPopup(activity: Context) {
    private val binding: RecyclerViewBaseBinding?
    val popupWindow: PopupWindow
    val config by lazy {
        FilterSearchAdapter()
    }
    var onSelect: ((FilterSearchBean) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    init {
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.common_window_filter, null)
        binding = DataBindingUtil.bind(contentView)

        val window = PopupWindow(binding?.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow = window
        // Closed by the page (its dim background or the filter bar) or by picking an item.
        window.isOutsideTouchable = false
        window.isFocusable = false
        window.setBackgroundDrawable(null)
        window.setOnDismissListener { onDismiss?.invoke() }

        binding?.listView?.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = config
        }
        config.itemClickListener = { _, bean ->
            onSelect?.invoke(bean)
            hide()
            config.setSelected(bean.value)
        }
    }

    fun hide() {
        if (popupWindow.isShowing) popupWindow.dismiss()
    }
}
