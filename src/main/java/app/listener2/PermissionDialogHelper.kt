/*
 * Shows an explanation dialog for one of four permission groups and closes it again. State lives
 * in the singleton: the current LoadingDialog, plus weak references to a delayed runnable and the
 * view it was posted on, so dismissPermissionDialog can cancel one that is still pending. Calling
 * show again first dismisses the previous dialog.
 */
package app.listener2

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.view.View
import app.apk.LoadingDialog
import cn.org.dalrifen.lib_common.R
import java.lang.ref.WeakReference
import app.listener3.PermissionRunnable
import app.util3.ResourceUtils
import permissions.dispatcher.PermissionUtils

/**
 * 显示/关闭权限说明弹窗
 */
object PermissionDialogHelper {
    @JvmField
    var dialog: LoadingDialog? = null
    private var pendingRunnable: WeakReference<Runnable>? = null
    private var anchorView: WeakReference<View>? = null

    /**
     * 取消待展示的权限说明并关闭当前弹窗
     */
    fun dismissPermissionDialog() {
        // Cancels the delayed explanation if it has not yet run; the call is skipped once the view
        // reference is gone.
        anchorView?.get()?.removeCallbacks(pendingRunnable?.get())
        dialog?.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    @JvmStatic
    fun showPermissionDialog(activity: Activity?, permissionType: Int) {
        activity ?: return
        // Unknown types return before any existing dialog is touched. Type 3, for example,
        // explains camera and microphone together.
        val (title, msg, permissions) = when (permissionType) {
            1 -> Triple(ResourceUtils.getString(R.string.common_storage_title), ResourceUtils.getString(R.string.common_storage_msg), arrayOf(READ_EXTERNAL_STORAGE))
            2 -> Triple(ResourceUtils.getString(R.string.common_camera_title), ResourceUtils.getString(R.string.common_camera_msg), arrayOf(CAMERA))
            3 -> Triple(ResourceUtils.getString(R.string.common_camera_audio_title), ResourceUtils.getString(R.string.common_camera_audio_msg), arrayOf(CAMERA, RECORD_AUDIO))
            4 -> Triple(ResourceUtils.getString(R.string.common_audio_title), ResourceUtils.getString(R.string.common_audio_msg), arrayOf(RECORD_AUDIO))
            else -> return
        }
        dialog?.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialog = LoadingDialog(activity).apply {
            dialog?.setOnDismissListener(ClearOnDismissListener.INSTANCE)
        }
        // After an earlier denial the explanation shows at once. Otherwise it is posted 200 ms
        // later, and only if a permission in the group is still missing; when all are granted,
        // nothing is shown.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, *permissions)) {
            dialog?.apply {
                show(title, msg)
            }
        } else {
            if (!PermissionUtils.hasSelfPermissions(activity, *permissions)) {
                val decorView = activity.window.decorView
                val runnable = PermissionRunnable(title = title, msg = msg)
                decorView.postDelayed(runnable, 200)
                anchorView = WeakReference(decorView)
                pendingRunnable = WeakReference(runnable)
            }
        }
    }
}
