package util

import android.Manifest

/**
 * The permission groups the photo picker asks for.
 */
object PermissionConstants {
    /** Taking a picture. */
    @JvmField
    val CAMERA = arrayOf(Manifest.permission.CAMERA)

    /** Reading the album and saving pictures. */
    @JvmField
    val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
