/*
 * Defines bit flags for page states and routes each LoadingBean from a LoadingLiveData to a
 * PageStateHelper. A bean may carry several bits. LOADING or EMPTY suppresses every other branch;
 * otherwise TOAST and CUSTOM combine with at most one of CONTENT, NO_NETWORK, ERROR, EMPTY_RETRY
 * or DETACHED, and hideLoading follows.
 */
package app.loading

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.util2.ToolLog
import app.util3.ResourceUtils
import callbacks.PageStateHelper

@Loading
internal const val LOADING = 0x1

@Loading
internal const val EMPTY = 0x2

@Loading
internal const val TOAST = 0x4

@Loading
internal const val NO_NETWORK = 0x8

@Loading
internal const val ERROR = 0x20

@Loading
internal const val CUSTOM = 0x10

@Loading
internal const val CONTENT = 0x40

@Loading
internal const val EMPTY_RETRY = 0x80

@Loading
internal const val DETACHED = 0x100

fun observeLoading(owner: LifecycleOwner, liveData: LoadingLiveData, helper:PageStateHelper) {
    ResourceUtils.observeLiveData(owner, liveData) { bean ->
        ToolLog.logDebug("liveData: = ${bean.flag}")
        var isEmptyFlag = false
        // These codes call onEmptyRetry whatever the flag is, so a NO_NETWORK bean with code 401
        // calls onEmptyRetry and then showNoNetwork.
        if (bean.code == 401 || bean.code == -1011 || bean.code == 1001001013 || bean.code == 1404 || bean.code == 999) {
            helper.onEmptyRetry()
        }
        bean.flag.apply {
            if (hasFlag(LOADING)) {
                isEmptyFlag = true
                helper.showLoading()
            }
            if (hasFlag(EMPTY)) {
                isEmptyFlag = true
                helper.showEmpty()
            }
            if (!isEmptyFlag) {
                val message = bean.message
                if (hasFlag(TOAST)) {
                    helper.showToast(message)
                }

                // CONTENT takes priority, so flag 0x48 (CONTENT with NO_NETWORK) shows content
                // only.
                if (hasFlag(CONTENT)) {
                    helper.showContent()
                } else if (hasFlag(NO_NETWORK)) {
                    helper.showNoNetwork(bean.code, message, bean.drawable)
                } else if (hasFlag(ERROR)) {
                    helper.showError(message, bean.drawable)
                } else if (hasFlag(EMPTY_RETRY)) {
                    helper.onEmptyRetry()
                } else if (hasFlag(DETACHED)) {
                    helper.onDetached()
                }

                if (hasFlag(CUSTOM)) {
                    helper.onEvent(bean)
                }

                // Reached for every bean without LOADING or EMPTY, including flag 0, which does
                // nothing else.
                helper.hideLoading()
            }
        }
    }
}

fun <T> MutableLiveData<T>.postSafeValue(safeValue: T) {
    ToolLog.logDebug("safeValue = $safeValue")
    // On the main looper the value is set at once; elsewhere postValue queues it, so rapid
    // background posts may keep only the last.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        value = safeValue
    } else {
        postValue(safeValue)
    }
}

/**
 * True only when every bit of flag is set; e.g. 5.hasFlag(TOAST) is true and 5.hasFlag(EMPTY) is
 * false.
 */
fun Int.hasFlag(@Loading flag: Int): Boolean = (this and flag) == flag
