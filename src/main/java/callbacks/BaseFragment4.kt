package callbacks

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A [BaseFragment] that loads its data late: [lazyLoad] runs the first time the page is resumed
 * (shown), and [reload] runs when the user taps the error page.
 */
abstract class BaseFragment4<B : ViewDataBinding?> : BaseFragment<B>() {

    private var loaded = false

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

    override fun onRetryClick(view: View) {
        reload()
    }
}
