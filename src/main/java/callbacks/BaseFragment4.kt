package callbacks

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A [BaseFragment] that loads its data late: [lazyLoad] runs the first time the page is resumed
 * (shown), and [reload] runs when the user taps the error page.
 */
abstract class BaseFragment4<B : ViewDataBinding?> : BaseFragment<B>() {

    private var loaded = false

    /** True until the page's first lazy load has started; set back to reload on the next show. */
    var isFirstLoad = true

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    open fun lazyLoad() {
    }

    /** The page's states (loading, empty, error) are switched over its whole view. */
    override fun getLoadSirTargetView(): View? = binding?.root

    /** Shows loading and loads the first page. */
    fun startLoading() {
        loadPage(1)
    }

    /** The pull-to-refresh hook: loads the first page again. */
    open fun onRefresh() {
        loadPage(1)
    }

    override fun onRetryClick(view: View) {
        reload()
    }
}
