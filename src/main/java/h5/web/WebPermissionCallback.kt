package h5.web

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

/**
 * Pending request that saves the image once the permission is granted.
 */
class WebPermissionCallback(
    fragment: H5Fragment2,
    private val forceSave: Boolean,
    private val url: String,
) : GrantableRequest {

    /**
     * A weak reference keeps the pending request from holding the fragment; once it is collected,
     * grant does nothing.
     */
    private val ownerRef = WeakReference(fragment)

    override fun grant() {
        val owner = ownerRef.get() ?: return
        owner.saveImageToStorage(forceSave, url)
    }

    override fun proceed() = Unit

    override fun cancel() = Unit
}
