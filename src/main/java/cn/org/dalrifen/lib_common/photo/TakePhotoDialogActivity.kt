/*
 * Bottom-docked activity that lets the user take a photo or pick one from the gallery.
 * parseArguments places the window, reads the cancelable flag and registers one activity-result
 * launcher. launchCamera and launchGallery both reuse that launcher, and record in captureType and
 * imageFile which source the result comes from. onRequestPermissionsResult launches once
 * permission is granted, or else shows a denial toast. The companion builds the target file and
 * the capture intent, using a FileProvider URI above API 23.
 */
package cn.org.dalrifen.lib_common.photo

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import app.databinding.PhotoDialogBindingBase
import app.listener3.CallbackDispatcher
import app.listener2.DispatchClickListener
import app.listener2.PermissionDialogHelper
import app.listener2.ViewClickListener
import app.util3.ResourceUtils

import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_common.R

import java.io.File

import permissions.dispatcher.PermissionUtils
import util.PermissionConstants

/**
 *  拍照或者选择相册的栏
 */
class TakePhotoDialogActivity : BaseContentActivity<PhotoDialogBindingBase>() {

    var cancelable = true
    /**
     * Holds -1 until a source is launched, then reactionTakePhoto or reactionGallery for the most
     * recent launch.
     */
    var captureType = defaultValue
    /**
     * Must be set before the camera starts, because with EXTRA_OUTPUT the camera writes into this
     * file's URI and returns no image data in the result.
     */
    var imageFile: File? = null //拍摄图像文件
    var launcher: ActivityResultLauncher<Intent>? = null

    override fun getLayoutId(): Int = R.layout.common_activity_take_photo_dialog

    override fun initViews() {}

    override fun bindEvents() {
        // Each explains its permission, then opens the camera (ViewClickListener kind 3) or the
        // gallery (DispatchClickListener 4) at once when it is granted, else asks for it with
        // request code 1 or 2, the codes onRequestPermissionsResult relies on.
        binding.tvCamera.setOnClickListener(ViewClickListener(this, 3))

        binding.tvPhoto.setOnClickListener(DispatchClickListener(this, 4))

        binding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Defaults to true when the caller omits "var1"; per the note below, it decides whether
        // the picture goes through cropping.
        cancelable = intent.getBooleanExtra("var1", true)

        // 注册activity元素,不要写在view的onClick里边（新建对象）
        // CallbackDispatcher kind 3 turns the camera file or the picked image into a path, crops
        // it when cancelable (CropImageActivity, result 10004), and hands the path back to the
        // caller as result 10003 with "var1" (the avatar protocol of the person info page).
        @Suppress("UNCHECKED_CAST")
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(this, 3) as ActivityResultCallback<ActivityResult>
        )
    }

    fun launchCamera() {
        PermissionDialogHelper.dismissPermissionDialog()
        // A fresh timestamped file is made on every launch and replaces any earlier imageFile.
        imageFile = createImageFile(this)
        val cameraIntent = createCaptureIntent(this, imageFile)
        // With no camera app or no file, nothing is launched, yet captureType still switches to
        // take-photo.
        if (cameraIntent != null) {
            launcher?.launch(cameraIntent)
        }
        captureType = reactionTakePhoto
    }

    fun launchGallery() {
        PermissionDialogHelper.dismissPermissionDialog()

        captureType = reactionGallery
        val intent: Intent = Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        launcher?.launch(intent)
    }

    /**
     * 权限请求的结果
     *
     * @param requestCode  1 获取Camera权限  2 获取Sdcard权限
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes 1 and 2 match the requests made by the click listeners; any other code is left to
        // super.
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // all permissions granted.
                launchCamera()
            } else {
                // some permissions have not been granted.
                val denyStatus = PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionConstants.CAMERA)
                // Either way the explanation dialog is closed and the denial hint is shown, and no
                // further request is made.
                if (!denyStatus) {
                    PermissionDialogHelper.dismissPermissionDialog()
                    ResourceUtils.showToastRes(R.string.common_camera_permission_denial_hint)
                } else {
                    PermissionDialogHelper.dismissPermissionDialog()
                    ResourceUtils.showToastRes(R.string.common_camera_permission_denial_hint)
                }
            }
        } else if (requestCode == 2) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // all permissions granted.
                launchGallery()
            } else {
                // some permissions have not been granted.
                val denyStatus = PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionConstants.STORAGE)
                if (!denyStatus) {
                    PermissionDialogHelper.dismissPermissionDialog()
                    ResourceUtils.showToastRes(R.string.common_sd_card_permission_denial_hint)
                } else {
                    PermissionDialogHelper.dismissPermissionDialog()
                    ResourceUtils.showToastRes(R.string.common_sd_card_permission_denial_hint)
                }
            }
        }
    }

    companion object {
        const val defaultFlag = 0

        /**
         * (默认)
         */
        val defaultValue = -1

        /**
         * 拍照
         */
        val reactionTakePhoto = 0

        /**
         * 相册
         */
        val reactionGallery = 1

        /**
         * Names the file by the current milliseconds under app-specific external storage, or under
         * internal filesDir when that is unavailable. Only the File object is made here; the
         * camera app writes the image.
         */
        fun createImageFile(context: Context?): File? {
            if (context == null) return null
            val dir = context.getExternalFilesDir(null) ?: context.filesDir
            if (!dir.exists() || !dir.isDirectory) {
                dir.mkdirs()
            }
            return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        }

        fun createCaptureIntent(context: Context?, imageFile: File?): Intent? {
            if (context == null) return null
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val packageManager = context.packageManager
            // Returns null when no installed app handles image capture, and callers then skip the
            // launch.
            captureIntent.resolveActivity(packageManager) ?: return null

            // 创建临时照片
            val captureFile = imageFile ?: createImageFile(context) ?: return null
            // 兼容性处理
            if (Build.VERSION.SDK_INT > 23) {
                // The authority must match a FileProvider registered as the package name plus
                // ".fileProvider". getUriForFile throws IllegalArgumentException for a file
                // outside that provider's configured paths.
                val captureUri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", captureFile)

                packageManager
                        .queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY).forEach {
                            // Grants read and write on the URI to every app that can take the
                            // capture intent, since whichever one runs writes the picture into it.
                            context.grantUriPermission(it.activityInfo.packageName, captureUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        }

                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            } else {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile))
            }

            return captureIntent
        }
    }
}
