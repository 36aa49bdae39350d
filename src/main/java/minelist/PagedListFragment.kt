package minelist

import androidx.databinding.ViewDataBinding
import app.base.vm.BaseListViewModel
import callbacks.BaseFragment

/**
 * A list page of the mine module whose pull-up asks its view model for the next page
 * (CallbackDispatcher's default load-more).
 */
abstract class PagedListFragment<B : ViewDataBinding?> : BaseFragment<B>() {

    /** Loads the pages of the list; loadData() fetches the page after the last one loaded. */
    abstract val viewModel: BaseListViewModel<*>
}
