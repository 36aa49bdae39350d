/*
 * Shows the notification settings page. The push row opens the system notification settings, and
 * each onResume re-checks whether notifications are enabled and updates that row's label. The
 * literature switch starts from the user's privateMessageStatus. Only toggles made by the user run
 * noticeSettingCoroutine, on an IO coroutine launched from a MainScope.
 */
package cn.org.dalrifen.module_mine.setting

import app.listener2.DispatchClickListener
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R
import mine.databinding.PrivacySettingBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util2.ToolLog
import notification.NotificationChecker
import app.user.UserInfoRepository
import app.user2.UserUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/mine/mine_notice_setting")
class NoticeSettingActivity : BaseContentActivity<PrivacySettingBaseBinding>() {

    private var permissionGranted = false
    /**
     * Created on first toggle; NONE skips lazy synchronization.
     */
    private val coroutineScope by lazy(LazyThreadSafetyMode.NONE) { MainScope() }
    val settingHelper = lazy(LazyThreadSafetyMode.NONE) { UserInfoRepository() }
    override fun getLayoutId(): Int {
        return R.layout.mine_activity_notice_setting
    }

    override fun getActivityName(): String ="我的-设置-通知设置页"

    override fun bindEvents() {
        mBinding.run {
            titleBar.setOnLeftClickListener { finish() }
            // DispatchClickListener kind 17 opens the system notification settings of the app.
            pushMessageItem.setOnClickListener(DispatchClickListener(this@NoticeSettingActivity, 17))
            literatureSwitch.run {
                val user = UserUtils.currentUser
                // Only status 1 counts as on; any other value, or no user, starts the switch off.
                val isOpen = user?.privateMessageStatus == 1
                setOn(isOpen)
                setOnSwitchStateChangeListener { on, fromUser ->
                    if (fromUser) {
                        coroutineScope.launch(Dispatchers.IO) {
                            noticeSettingCoroutine(on)
                        }
                    }
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Any exception from the checker counts as disabled; the stack trace is printed only when
        // ToolLog.enabled.
        permissionGranted = try {
            NotificationChecker(this).isEnabled()
        } catch (e: Exception) {
            if (ToolLog.enabled) {
                e.printStackTrace()
            }
            false
        }
        // Enabled passes 1, which shows mine_accept. Disabled passes 2, which falls to the else
        // branch and shows mine_go_setting.
        mBinding.pushMessageItem.setPermissionText(if (permissionGranted) 1 else 2)
    }
}
