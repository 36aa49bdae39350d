package app.loading

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.utils.ResourceUtils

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
        postSafeValue(LoadingBean(ERROR, message, drawable = drawable))
    }

    fun showNoNetwork(message: String? = null, code: Int? = null, drawable: Int? = null) {
        // code is passed on so observeLoading can check it for retry codes.
        postSafeValue(LoadingBean(NO_NETWORK, message,code))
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
}
