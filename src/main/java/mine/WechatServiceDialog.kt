package mine

import android.os.Bundle
import android.view.View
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

        // Both buttons only close the dialog. Neither triggers any other action here.
        binding.secondaryButton.setOnClickListener {
            dismissDialogSafely()
        }

        binding.primaryButton.setOnClickListener {
            dismissDialogSafely()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
