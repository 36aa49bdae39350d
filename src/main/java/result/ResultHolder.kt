package result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The page waiting for a login to finish, and the result it is handed when the login succeeds.
 */
object ResultHolder {
    @JvmField
    var listener: ActivityResultCallback<ActivityResult>? = null

    @JvmField
    var result: ActivityResult = ActivityResult(Activity.RESULT_OK, null)
}
