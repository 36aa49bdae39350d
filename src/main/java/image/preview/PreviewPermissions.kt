/*
 * Holds the two storage permissions as a Java-visible array and one global mutable slot for a
 * pending PreviewTask.
 */
package image.preview

import android.Manifest

import callback.PreviewTask

object PreviewPermissions {
    @JvmField
    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmField
    var pendingTask: PreviewTask? = null

}
