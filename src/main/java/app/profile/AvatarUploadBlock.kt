package app.profile

import app.support.ImageUploadTask
import upload.UploadManager
import java.io.File

/**
 * Uploads the picked avatar at path to the image storage with the server's upload token; the result
 * goes through ImageUploadTask, which turns it into the picture's URL or a failure text.
 */
class AvatarUploadBlock(
    private val code: Int,
    private val path: String,
    private val token: String?,
    private val onSuccess: (String) -> Unit,
    private val onFailure: (String) -> Unit,
) : Runnable {

    override fun run() {
        val name = "avatar/${code}_${File(path).name}"
        UploadManager().put(File(path), name, token) { result ->
            ImageUploadTask(result, onSuccess, name, onFailure).run()
        }
    }
}
