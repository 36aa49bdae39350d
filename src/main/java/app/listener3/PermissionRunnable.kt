/*
 * A Runnable posted to show the permission explanation after a delay.
 */
package app.listener3

import app.listener2.PermissionDialogHelper

/**
 * 延迟展示权限说明：运行时若弹窗仍在（未被 dismissPermissionDialog 关闭），展示标题与说明
 */
class PermissionRunnable(
    private val title: String,
    private val msg: String,
) : Runnable {
    override fun run() {
        // When the helper holds no dialog, nothing is shown.
        PermissionDialogHelper.dialog?.show(title, msg)
    }
}
