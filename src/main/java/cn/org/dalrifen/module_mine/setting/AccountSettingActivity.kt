/*
 * Shows the account settings page. It binds the view model and a click handler into the layout,
 * and fills the phone and password rows from the current user. Rows route to the phone change,
 * password change or setting, and cancellation pages. onResume calls parseArguments again, so
 * these rows reflect changes made on those pages. The WeChat row either sets loginResultEvent to
 * true, which initData observes to show a confirm dialog that uses AccountSettingLoader as its
 * listener, or starts WeChat auth with the view model's callback.
 */
package cn.org.dalrifen.module_mine.setting

import android.os.Bundle
import android.view.View
import app.router.RouteNavigator
import app.util.CommonUtils
import cn.org.dalrifen.module_api.share.callback.IShareService
import router.ServiceRouter
import account.settings.AccountSettingViewModel
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R
import com.alibaba.android.arouter.facade.annotation.Route
import mine.databinding.AccountSettingBinding
import dialog.AlertDialogBuilder
import app.loading.bindLoadState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.user2.UserUtils
import app.util3.ResourceUtils

@Route(path = "/mine/mine_accountSetting")
class AccountSettingActivity : BaseContentActivity<AccountSettingBinding>() {

    val viewModel: AccountSettingViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_accout_setting
    }

    override fun parseArguments(bundle: Bundle?) {
        mBinding.setViewModel(viewModel)
        mBinding.setAccountHandler(AccountSettingClickHandler())
        mBinding.titleBar.run {
            setTitle(ResourceUtils.getString(R.string.mine_account_setting))
            setOnLeftClickListener { finish() }
        }
        // Plain let, not ?., so the block runs even with no user. The phone text is then cleared
        // to null and the password row shows the setting tips.
        UserUtils.currentUser.let { user ->
            mBinding.phoneText.text = user?.phone?.let { CommonUtils.maskMiddleChars(CommonUtils.trimAndRemoveSpaces(it)) }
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

        ResourceUtils.observeLiveData(this, viewModel.loginResultEvent) {
            // Only a true value shows the dialog; false emissions are ignored.
            if (it) {
                //显示弹窗
                AlertDialogBuilder(this, listener = AccountSettingLoader(this)).show()
            }
        }
        bindLoadState(this, viewModel.uiState, this)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds and refreshes the row texts each time the page returns to the foreground.
        parseArguments(null)
    }

    /**
     * 页面内的点击事件
     */
    inner class AccountSettingClickHandler {
        /**
         * The rows: the phone row (its label and its action open the phone change), password
         * change or setting, account cancellation.
         */
        fun onClick(view: View) {
            when (view.id) {
                // Both the nickname label and the modify-phone action lead to the same
                // phone-change flow.
                mBinding.nicknameText.id, mBinding.modifyPhoneText.id -> RouteNavigator.navigate("/mine/mine_modifyPhoneGetCode")
                // A user with a password goes to the change page that asks for the original
                // password. A false flag or no user opens the new-password page with type 设置密码.
                mBinding.modifyPasswordText.id ->
                    if (UserUtils.currentUser?.settedPassword == true) RouteNavigator.navigate("/login/login_modifyPasswordOriginPassword")
                    else RouteNavigator.navigate("/login/login_newPassword", """{"type":"设置密码"}""")
                mBinding.destroyAccountText.id -> RouteNavigator.navigate("/user/user_cancellation")
            }
        }

        /**
         * The WeChat row: a bound account asks to confirm the unbinding, else WeChat authorizes
         * and the result is bound.
         */
        fun onWechatClick() {
            // When loggedIn is true the unbind confirmation goes through loginResultEvent;
            // otherwise auth starts and weChatCallback receives the result.
            if (viewModel.loggedIn.get()) {
                viewModel.loginResultEvent.value = true
            } else {
                ServiceRouter.getInstance().getService(IShareService::class.java).wxAuth(viewModel.weChatCallback)
            }
        }
    }
}
