/*
 * Bottom sheet that reads a name and a phone string from its arguments under the keys "var1" and
 * "var2", shows them in the header binding's two text views, and closes itself when the avatar
 * image is tapped.
 */
package mine

import android.os.Bundle
import android.view.View
import cn.org.dalrifen.module_mine.R
import mine.databinding.ProfileHeaderBinding
import ui.base.BaseBindingBottomSheet

/**
 * 个人中心-客户信息 弹窗
 */
class CustomerInfoDialog : BaseBindingBottomSheet<ProfileHeaderBinding>() {

    /**客户经理名字*/
    @JvmField
    var customerName : String ?= null
    /**客户经理手机号*/
    private var customerPhone : String ?= null

    override fun getLayoutId2(): Int = R.layout.mine_dialog_customer_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no arguments bundle was set, this block is skipped and both fields keep their
        // current values.
        arguments?.run {
            customerName = arguments?.getString("var1")
            customerPhone = arguments?.getString("var2")
        }

        binding.nameText.text = customerName
        binding.idText.text = customerPhone

        binding.avatarImage.setOnClickListener {
            dismissDialogSafely()
        }
    }
}
