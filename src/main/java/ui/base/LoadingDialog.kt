/*
 * Dialog that shows a loading layout in its own style; show and dismissIfShowing act on a second
 * LoadingDialog kept in the dialog field, created on first show.
 */
package ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import cn.org.dalrifen.lib_ui.R

/**
 * 加载对话框
 */
class LoadingDialog(
    context: Context
) : Dialog(context, R.style.ui_LoadingDialog) {

    var dialog: LoadingDialog? = null

    init {
        setContentView(R.layout.ui_layout_loading_view)
    }

    fun dismissIfShowing() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    fun show(
        context: Context?
    ) {
        // A finishing Activity gets no dialog.
        if (context is Activity && context.isFinishing) return

        if (dialog == null) {
            dialog = LoadingDialog(context as Context)
        }
        dialog?.show()
    }
}
