package h5.web

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

/**
 * Pending storage request that opens the file chooser once the permission
 * is granted, without keeping the fragment alive.
 */
class FileChooserPermissionCallback(
    fragment: H5Fragment2,
    private val fileTypes: Array<String>,
    private val isCapture: Boolean,
    private val isMultiple: Boolean,
) : GrantableRequest {

    /**
     * A weak reference means that if the fragment is gone when the grant arrives, nothing opens.
     */
    private val ownerRef = WeakReference(fragment)

    override fun grant() {
        val owner = ownerRef.get() ?: return
        owner.openFileChooser(fileTypes, isCapture, isMultiple)
    }

    /**
     * Denial and rationale need no action.
     */
    override fun proceed() = Unit

    override fun cancel() = Unit
}
