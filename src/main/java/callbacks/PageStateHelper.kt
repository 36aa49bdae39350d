package callbacks

import app.loading.LoadingBean

/**
 * A page that shows the state of its loads: content, loading, empty, error or no network, plus
 * toasts, and that can load again.
 */
interface PageStateHelper {
    fun showContent()

    fun showEmpty()

    fun showToast(message: String?)

    fun showLoading()

    fun hideLoading()

    fun showError(errorMsg: String?, code: Int?)

    fun showNoNetwork(responseCode: Int?, errorMsg: String?, isNetCheckEnabled: Int?)

    /** Loads again, e.g. after the empty or login-expired page. */
    fun onEmptyRetry()

    fun onEvent(msg: LoadingBean)

    fun onDetached()
}
