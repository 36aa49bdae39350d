package app.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util3.ResourceUtils

/**
 * Observes [liveData] for as long as [owner] lives; [block] runs while it is at least started.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) {
    ResourceUtils.observeLiveData(owner, liveData, block)
}

/**
 * [observe] with this page as the owner.
 */
fun <T> LifecycleOwner.observe3(liveData: LiveData<T>, block: (T) -> Unit) {
    ResourceUtils.observeLiveData(this, liveData, block)
}

/**
 * Observes a page of list data; the value may be missing.
 */
fun <T> LifecycleOwner.observeListData(liveData: LiveData<T>, block: (T?) -> Unit) {
    ResourceUtils.observeLiveData(this, liveData, block)
}

/**
 * [observe3] under the name the list pages use.
 */
fun <T> LifecycleOwner.observeData(liveData: LiveData<T>, block: (T) -> Unit) {
    ResourceUtils.observeLiveData(this, liveData, block)
}
