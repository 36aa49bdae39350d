/*
 * Routes a file chooser request from the H5 page by action code: 0 goes straight to the fragment's
 * sendFileChooserResult, 1 takes a photo, 2 and 3 open the file chooser, and any other code does
 * nothing. Codes 1, 2 and 3 first show a PermissionHelper dialog, then act at once if the
 * permission is held or request it.
 */
package h5.web

import com.tencent.smtt.sdk.WebChromeClient
import app.listener2.PermissionDialogHelper
import permissions.dispatcher.PermissionUtils

class FileChooserHandler(
    private val owner: H5Fragment2,
    private val fileChooserParams: WebChromeClient.FileChooserParams,
) : Function2<Int, Array<String>, Unit> {

    override fun invoke(action: Int, fileTypes: Array<String>) {
        when (action) {
            0 -> owner.sendFileChooserResult()

            1 -> {
                PermissionDialogHelper.showPermissionDialog(owner.activity, 2)
                if (PermissionUtils.hasSelfPermissions(owner.requireActivity(), *PermissionHelper.cameraOnlyPermissions)) {
                    owner.takePhoto()
                } else {
                    owner.requestPermissions(PermissionHelper.cameraOnlyPermissions, 5)
                }
            }

            2, 3 -> {
                PermissionDialogHelper.showPermissionDialog(owner.activity, 1)
                val isCapture = action == 2
                val isMultiple = fileChooserParams.mode == 1
                val activity = owner.requireActivity()

                if (PermissionUtils.hasSelfPermissions(activity, *PermissionHelper.storagePermissions)) {
                    owner.openFileChooser(fileTypes, isCapture, isMultiple)
                } else {
                    // Only the storage branch parks a FileChooserPermissionCallback, which holds
                    // the fragment weakly and opens the chooser with these same options once the
                    // permission is granted.
                    PermissionHelper.pendingPermissionCallback =
                        FileChooserPermissionCallback(owner, fileTypes, isCapture, isMultiple)
                    owner.requestPermissions(PermissionHelper.storagePermissions, 0)
                }
            }
        }
    }
}
