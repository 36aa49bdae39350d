package app.apk

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import cn.org.dalrifen.lib_common.R

/**
 * 权限说明弹窗：申请权限时在页面顶部说明用途。dialog 在构造时建好，调用方可先设置监听再展示。
 */
class LoadingDialog(private val activity: Activity) {

    var dialog: Dialog? = Dialog(activity, R.style.CenterDialog).apply {
        setContentView(R.layout.common_dialog_permission_tip)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.TOP)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 展示标题与说明；页面正在关闭时不展示
     */
    fun show(title: String, msg: String) {
        if (activity.isFinishing) return
        dialog?.apply {
            findViewById<TextView>(R.id.tv_permission_title)?.text = title
            findViewById<TextView>(R.id.tv_permission_msg)?.text = msg
            show()
        }
    }
}
