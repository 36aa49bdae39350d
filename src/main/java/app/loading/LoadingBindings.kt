package app.loading

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import callbacks.PageStateHelper

/**
 * The pages bind their [LoadingLiveData] to their [PageStateHelper] under these names; all of
 * them are [observeLoading].
 */
fun bindLoadState(owner: LifecycleOwner, liveData: LoadingLiveData, helper: PageStateHelper) =
    observeLoading(owner, liveData, helper)

fun bindLoadingState(owner: LifecycleOwner, liveData: LoadingLiveData, helper: PageStateHelper) =
    observeLoading(owner, liveData, helper)

fun observeLoadState(owner: LifecycleOwner, liveData: LoadingLiveData, helper: PageStateHelper) =
    observeLoading(owner, liveData, helper)

@JvmName("observeLoadStateOf")
fun LifecycleOwner.observeLoadState(liveData: LoadingLiveData, helper: PageStateHelper) =
    observeLoading(this, liveData, helper)

fun LifecycleOwner.observeState(liveData: LoadingLiveData, helper: PageStateHelper) =
    observeLoading(this, liveData, helper)

fun LifecycleOwner.observeUiState(liveData: LoadingLiveData, helper: PageStateHelper) =
    observeLoading(this, liveData, helper)

fun LifecycleOwner.bindState(liveData: LoadingLiveData, helper: PageStateHelper) =
    observeLoading(this, liveData, helper)

/**
 * A toast from a string resource.
 */
fun LoadingLiveData.showToast(@StringRes resId: Int) = showToastRes(resId)

/**
 * A request went through: its string resource is shown as a toast.
 */
fun LoadingLiveData.loadSuccess(@StringRes resId: Int) = showToastRes(resId)

/**
 * The error page with [message] and [imageRes] in place of its own text and image.
 */
fun LoadingLiveData.showErrorPage(message: String? = null, @DrawableRes imageRes: Int? = null) =
    showError(message, drawable = imageRes)
