package app.listener3

import app.databinding.InputDialogPartBinding
import app.folder.CreateFolderDialog
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_common.preview.ImagePreviewActivity
import cn.org.dalrifen.module_h5.webview.DSWebView
import cn.org.dalrifen.module_mine.R
import cn.org.dalrifen.module_mine.setting.SettingActivity
import app.util3.ResourceUtils
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity

/**
 * A posted task that brings a page or dialog to its next state; kind says what target is, and
 * run throws ClassCastException when target is another type.
 */
class ShowPageTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The tip dialog closes itself after its delay, if it is still up.
            2 -> (target as CreateFolderDialog).run {
                if (isShowing) {
                    dismiss()
                }
            }
            // The folder name input takes focus and opens the keyboard.
            3 -> (target as InputDialogPartBinding).etFolder.run {
                requestFocus()
                ViewUtils.showKeyboard(this)
            }
            // A download has started: the preview shows its loading dialog until the result.
            4 -> (target as ImagePreviewActivity).showLoading()
            // The blank-screen check found the page blank: the web view's owner is told.
            5 -> (target as DSWebView).blankMonitorCallback?.onBlankScreen()
            // The cache has been cleared: the settings page drops its loading dialog and says so.
            6 -> (target as SettingActivity).run {
                hideLoading()
                ResourceUtils.showToastRes(R.string.mine_clean_cache_success)
            }
            // The search page opens with the cursor in its input and the keyboard up.
            else -> (target as BaseSearchVMActivity<*>).focusSearchInput()
        }
    }
}
