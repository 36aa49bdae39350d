package app.loading

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.util3.ResourceUtils

/**
 * Every method posts through postSafeValue, so it may be called from any thread.
 */
class LoadingLiveData(@Loading var mode: Int = 5) : MutableLiveData<LoadingBean>() {
    fun showLoading() {
        postSafeValue(LoadingBean(LOADING))
    }

    fun showEmpty() {
        postSafeValue(LoadingBean(CONTENT))
    }

    fun showError(message: String? = null, code: Int? = null, drawable: Int? = null) {
        postSafeValue(LoadingBean(ERROR, message, code, drawable = drawable))
    }

    fun showNoNetwork(message: String? = null, code: Int? = null, drawable: Int? = null) {
        // code is passed on so observeLoading can check it for retry codes.
        postSafeValue(LoadingBean(NO_NETWORK, message, code, drawable = drawable))
    }

    /**
     * flag may hold other bits too, since observers test each bit separately.
     */
    fun showToastRes(@StringRes resId: Int, @Loading flag: Int = TOAST) {
        postSafeValue(LoadingBean(flag, ResourceUtils.getString(resId)))
    }

    fun showToast(message: String, @Loading flag: Int = TOAST) {
        postSafeValue(LoadingBean(flag, message))
    }

    /**
     * A toast whose text may be missing.
     */
    fun showMessage(message: String?) {
        postSafeValue(LoadingBean(TOAST, message))
    }

    /**
     * The retry page for a failed load; the code lets observeLoading spot a lost session.
     */
    fun showFailCode(message: String? = null, code: Int? = null) {
        postSafeValue(LoadingBean(NO_NETWORK, message, code))
    }

    /**
     * The empty page, with message in place of its own text when given.
     */
    fun showLoadingMessage(message: String?) {
        postSafeValue(LoadingBean(ERROR, message))
    }

    /**
     * A bean without any flag only hides the loading dialog.
     */
    fun hideLoading() {
        postSafeValue(LoadingBean(0))
    }
}
