/*
 * Shows a permission-explanation dialog at the top of the screen. The binding and the dialog are
 * both built once, when the object is constructed, and show writes the title and description into
 * that same binding before displaying it.
 */
package app.apk

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TitleDescBaseBinding
import cn.org.dalrifen.lib_common.R

/**
 * 权限说明弹窗：申请权限时在页面顶部说明用途。dialog 在构造时建好，调用方可先设置监听再展示；
 * 布局没能生成绑定时 dialog 为 null，show 什么也不做。
 */
class LoadingDialog(private val activity: Activity) {

    /**
     * Inflated with no parent and not attached, because setContentView attaches the root below.
     */
    private val binding: TitleDescBaseBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(activity),
        R.layout.common_dialog_permission_info,
        null,
        false,
    )

    var dialog: Dialog? = binding?.let {
        Dialog(activity, R.style.CenterDialog).apply {
            setContentView(it.root)
            setCanceledOnTouchOutside(true)
            // Top gravity, a transparent window background and full width with wrapped height put
            // the layout across the screen's top edge.
            window?.setGravity(Gravity.TOP)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * 展示标题与说明；页面正在关闭时不展示
     */
    fun show(title: String, msg: String) {
        // A finishing page gets no dialog, and its texts are left unchanged.
        if (activity.isFinishing) return
        binding?.titleView?.text = title
        binding?.descriptionView?.text = msg
        dialog?.show()
    }
}
