/*
 * Defers an image download: execute asks the preview activity to download the stored path, holding
 * the activity only weakly, so nothing happens once it is gone.
 */
package image.preview

import cn.org.dalrifen.lib_common.preview.ImagePreviewActivity
import callback.PreviewTask

import java.lang.ref.WeakReference

class WeakPreviewTask(activity: ImagePreviewActivity, imagePath: String) : PreviewTask {
    private val activityRef: WeakReference<ImagePreviewActivity> = WeakReference<ImagePreviewActivity>(activity)
    private val imagePath: String = imagePath

    override fun execute() {
        val activity = activityRef.get()
        activity?.downloadImage(imagePath)
    }
}
