package image

import android.util.Base64
import app.listener3.DispatchRunnable
import app.util3.ResourceUtils
import gallery.GalleryUtils
import h5.web.H5Fragment2
import storage.FilePathUtils
import java.io.File

/**
 * Background job picked by kind; target must be the type that kind casts to.
 *
 * - 3: a picture the H5 page hands over as base64 (optionally as a data URL) is written to the
 *   picture folder and added to the gallery; the [H5Fragment2] then hides its loading state and
 *   tells the user whether it worked.
 */
class ImageSaveRunnable(private val image: String, private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val fragment = target as H5Fragment2
                val activity = fragment.activity ?: return
                val saved = try {
                    val bytes = Base64.decode(image.substringAfter("base64,"), Base64.DEFAULT)
                    val file = File(FilePathUtils.getImageSavePath(activity, image))
                    file.writeBytes(bytes)
                    GalleryUtils.insertToGallery(activity, file.absolutePath) != null
                } catch (e: Exception) {
                    false
                }
                if (saved) {
                    activity.runOnUiThread {
                        fragment.hideLoading()
                        ResourceUtils.showToast("保存图片成功")
                    }
                } else {
                    activity.runOnUiThread(DispatchRunnable(fragment, 7))
                }
            }

            else -> Unit
        }
    }
}
