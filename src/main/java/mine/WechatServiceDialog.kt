/*
 * Two-button bottom sheet. The secondary button passes its clicks to a ViewClickListener built
 * with this dialog and the code 13. The primary button only closes the sheet through
 * dismissDialogSafely.
 */
package mine

import android.os.Bundle
import android.view.View
import app.listener2.ViewClickListener
import cn.org.dalrifen.module_mine.R
import mine.databinding.AbstractDialogButtonsBinding
import ui.base.BaseBindingBottomSheet

/**
 * 个人中心-添加微信客服 弹窗
 */
class WechatServiceDialog : BaseBindingBottomSheet<AbstractDialogButtonsBinding>() {

    override fun getLayoutId2(): Int = R.layout.mine_dialog_wechat_service

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 打开微信 (tv_confirm) launches WeChat; 取消 (tv_cancel) only closes the dialog.
        binding.secondaryButton.setOnClickListener(ViewClickListener(this, 13))

        binding.primaryButton.setOnClickListener {
            dismissDialogSafely()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
