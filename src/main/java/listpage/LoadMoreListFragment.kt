package listpage

import androidx.databinding.ViewDataBinding
import app.base.vm.BaseListViewModel
import callbacks.BaseFragment

/**
 * A list page whose pull-up asks its view model for the next page (CallbackDispatcher kind 4).
 */
abstract class LoadMoreListFragment<B : ViewDataBinding?> : BaseFragment<B>() {

    /** Loads the pages of the list; loadData() fetches the page after the last one loaded. */
    abstract val viewModel: BaseListViewModel<*>
}
