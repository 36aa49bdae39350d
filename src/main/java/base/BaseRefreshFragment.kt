package base

import androidx.databinding.ViewDataBinding
import app.base.vm.BaseListViewModel
import callbacks.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A list page that reloads from its first page on pull-to-refresh (CallbackDispatcher kind 1):
 * the error page is shown only while [adapter] holds no rows.
 */
abstract class BaseRefreshFragment<B : ViewDataBinding?> : BaseFragment<B>() {

    /** Loads the pages of the list. */
    abstract val viewModel: BaseListViewModel<*>

    /** The list's adapter; null until the page has set up its list. */
    var adapter: BaseQuickAdapter<*, *>? = null
}
