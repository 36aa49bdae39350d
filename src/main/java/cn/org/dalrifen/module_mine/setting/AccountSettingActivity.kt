package cn.org.dalrifen.module_mine.setting

import android.os.Bundle
import account.settings.AccountSettingViewModel
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R
import com.alibaba.android.arouter.facade.annotation.Route
import common.maskMiddleChars
import common.trimAndRemoveSpaces
import mine.databinding.AccountSettingBinding
import dialog.AlertDialogBuilder
import loading.bindLoadState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.user2.UserUtils
import app.util3.ResourceUtils

@Route(path = "/mine/mine_accountSetting")
class AccountSettingActivity : BaseContentActivity<AccountSettingBinding>() {

    private val viewModel: AccountSettingViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_accout_setting
    }

    override fun parseArguments(bundle: Bundle?) {
        mBinding.viewModel = viewModel
        mBinding.accountHandler = AccountSettingClickHandler()
        mBinding.titleBar.run {
            setTitle(ResourceUtils.getString(R.string.mine_account_setting))
            setOnLeftClickListener { finish() }
        }
        // The phone label is null when there is no user or no phone. Spaces are removed before
        // masking, so the mask counts characters without spaces.
        UserUtils.currentUser.let { user ->
            mBinding.phoneText.text = user?.phone?.trimAndRemoveSpaces()?.maskMiddleChars()
            // The modify label is shown only for an existing user with a password set. Otherwise
            // the password tips string is shown.
            mBinding.modifyPasswordText.text =
                ResourceUtils.getString(
                    if (user != null && user.settedPassword)
                        R.string.mine_account_click_modify
                    else
                        R.string.mine_account_password_tips,
                )
        }
    }

    override fun getActivityName(): String = "我的-设置-账号设置页"

    override fun initData() {

        ResourceUtils.observe(this, viewModel.loginResultEvent) {
            // The dialog opens only on a true result; false emissions are ignored.
            if (it) {
                //显示弹窗
                AlertDialogBuilder(this, listener = AccountSettingLoader(this)).show()
            }
        }
        bindLoadState(viewModel.uiState, this)
    }

    override fun onResume() {
        super.onResume()
        // Re-run on every resume with a null bundle so the phone and password labels reflect
        // changes made on other screens.
        parseArguments(null)
    }

    /**
     * 页面内的点击事件
     */
    inner class AccountSettingClickHandler
}
