/*
 * Builds a Uri for a file to hand to other apps: a FileProvider content Uri from Android 7.0 on,
 * where exposing file Uris throws, and a plain file Uri before.
 */
package app.util2

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * android 7.0之后通过FileProvider获取文件的Uri
 */
object FileUriHelper {

    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            val authority = context.packageName + ".fileProvider"
            FileProvider.getUriForFile(context, authority, file)
        } else {
            Uri.fromFile(file)
        }
    }
}
