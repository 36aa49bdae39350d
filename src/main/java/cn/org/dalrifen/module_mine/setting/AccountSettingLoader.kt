/*
 * Callable action that asks the account-setting activity's view model to run the WeChat unbind
 * request through its launchResult wrapper.
 */
package cn.org.dalrifen.module_mine.setting

import account.settings.AccountSettingViewModel
import account.settings.unbindWeChatSuspend

class AccountSettingLoader(private var activity: AccountSettingActivity) : Function0<Unit> {

    override fun invoke() {
        val viewModel: AccountSettingViewModel = activity.viewModel
        viewModel.launchResult { viewModel.unbindWeChatSuspend() }
    }

}
