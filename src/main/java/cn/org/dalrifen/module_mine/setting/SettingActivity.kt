/*
 * Settings page routed at /mine/mine_setting. parseArguments binds a click handler to the layout
 * and sets the login button from whether a user is logged in. onResume calls it again, so the
 * button reflects login changes made on other pages. Clicks from the layout arrive in
 * SettingHolder.onClick, which opens sub-pages or hands off to the cache, account and logout
 * helpers. Those helpers read the public viewModel or call updateLoginButton.
 */
package cn.org.dalrifen.module_mine.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.org.dalrifen.module_mine.about.AboutUsActivity
import androidx.lifecycle.lifecycleScope
import app.user2.UserUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R
import com.alibaba.android.arouter.facade.annotation.Route
import account.settings.CleanCacheViewModel
import kotlinx.coroutines.launch
import mine.databinding.SettingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/mine_setting")
class SettingActivity : BaseContentActivity<SettingBinding>() {

    override fun getLayoutId() = R.layout.mine_activity_setting

    /**
     * Resolved lazily through Koin on first access; ClearCacheAction reads it through the
     * activity.
     */
    val viewModel by viewModel<CleanCacheViewModel>()

    override fun parseArguments(bundle: Bundle?) {

        // A new holder is bound on every call, including each onResume.
        mBinding!!.setSettingHandler(SettingHolder())
        updateLoginButton(UserUtils.currentUser != null)

        mBinding!!.titleBar.setOnLeftClickListener {
            finish()
        }

    }

    override fun getActivityName(): String = "我的-设置-主页"

    inner class SettingHolder() {
        /**
         * The rows of the page: account settings, notices, privacy, cache, about us, and the
         * login/logout button.
         */
        fun onClick(view: View) {
            // Views not listed here fall through the when and do nothing.
            when (view.id) {
                mBinding!!.loginText.id -> goToAccountSetting()
                mBinding!!.noticeText.id -> startActivity(Intent(this@SettingActivity, NoticeSettingActivity::class.java))
                mBinding!!.privacyText.id -> startActivity(Intent(this@SettingActivity, PrivacySettingActivity::class.java))
                mBinding!!.clearCacheText.id -> goToClearCache()
                mBinding!!.aboutUsText.id -> startActivity(Intent(this@SettingActivity, AboutUsActivity::class.java))
                mBinding!!.logoutText.id -> goToLogout()
            }
        }

        fun goToAccountSetting() {
            OpenAccountSettingAction(this@SettingActivity).invoke()
        }

        fun goToClearCache() {
            ClearCacheAction(this@SettingActivity, mBinding!!).invoke()
        }

        fun goToLogout() {
            logoutFun()
        }

        fun logoutFun() {
            // lifecycleScope cancels the logout coroutine if the activity is destroyed before it
            // finishes.
            lifecycleScope.launch {
                this@SettingActivity.logoutCoroutine()
            }
        }
    }

    /**
     * Logged in shows the logout text in dark on white; logged out swaps to the login text with
     * the two colors inverted.
     */
    fun updateLoginButton(hasLogin: Boolean) {
        mBinding!!.logoutText.apply {
            if (hasLogin) {
                text = getString(R.string.mine_login_out)
                ViewUtils.setTextColorRes(this, R.color.color_003A6F)
                ViewUtils.setBackgroundColorRes(this, R.color.white)
            } else {
                text = getString(R.string.mine_login)
                ViewUtils.setTextColorRes(this, R.color.white)
                ViewUtils.setBackgroundColorRes(this, R.color.color_003A6F)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // 回到页面时重新绑定并刷新登录按钮
        parseArguments(null)
    }
}
