/*
 * Keeps the account screen's WeChat binding state in observable fields filled from the current
 * user, and binds or unbinds WeChat through WeChatRepository. The callback's onFailure stores the
 * returned name and ids, then sends them to bindWechat. finishLogin then sets the login flag,
 * writes the WeChat fields or nulls into the user record, and shows the server message.
 */
package account.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import cn.org.dalrifen.lib_common.db.user.UserBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_mine.setting.BindWeChatBody
import app.transfer.TransferCallback
import app.user2.UserCallbackAction
import app.user2.UserUtils
import app.user2.WeChatInfoUpdater
import app.base.vm.BaseViewModel

class AccountSettingViewModel(val weChatRepo: WeChatRepository) : BaseViewModel() {
    val userInfo: ObservableField<UserBean> = ObservableField(UserUtils.currentUser)
    /**
     * True only when a current user exists and has a non-empty openid; a null user gives false.
     */
    var loggedIn = ObservableBoolean(!userInfo.get()?.openid.isNullOrEmpty())
    var nickname = ObservableField(userInfo.get()?.weChatNickName)
    var nicknameLive: ObservableField<String?>
    var openIdLive = ObservableField(userInfo.get()?.openid)
    var unionIdLive = ObservableField(userInfo.get()?.unionid)
    var loginResultEvent = MutableLiveData<Boolean>()

    init {
        // Same observable instance as nickname
        nicknameLive = nickname
    }

    var weChatCallback = object : TransferCallback {
        override fun onStart() {
            uiState.showMessage("微信登录失败")
        }

        override fun onFailure(name: String, openId: String, unionId: String) {
            launchUI {
                nickname.set(name)
                openIdLive.set(openId)
                unionIdLive.set(unionId)
                val accessToken = name ?: ""
                launchUI {
                    uiState.showLoading()
                    // The body sends name as the access token with the stored ids. fold passes
                    // success to finishLogin with isLogin true, and failure to loginInvalid.
                    val result = weChatRepo.execute {
                        val body = BindWeChatBody(accessToken, openId, unionId)
                        weChatRepo.api.bindWechat(body)
                    }
                    handleData(result).fold(
                        { finishLogin(this@AccountSettingViewModel, result, true) },
                        this@AccountSettingViewModel::loginInvalid
                    )
                }
            }
        }

        override fun onCancel() {
            uiState.showMessage("微信登录取消")
        }
    }

    companion object {
        fun finishLogin(model: AccountSettingViewModel, result: BaseResult<String>, isLogin: Boolean) {
            with(model) {
                if (isLogin != loggedIn.get()) {
                    loggedIn.set(isLogin)
                }
                // With isLogin false all three values are null, so the updater clears the stored
                // WeChat name and ids. With true it copies the values the callback saved.
                val wcn = if (isLogin) nickname.get() else null
                val woi = if (isLogin) openIdLive.get() else null
                val wui = if (isLogin) unionIdLive.get() else null
                val updater = WeChatInfoUpdater(wcn, woi, wui)
                // Applies the update at once when a user is cached, otherwise hands it to
                // queryUserInfo as a callback action.
                UserUtils.currentUser?.let { found -> updater.invoke(found) }
                    ?: UserUtils.queryUserInfo(UserCallbackAction(updater))
                // Refreshes userInfo from UserUtils.currentUser after the update is applied or
                // requested.
                model.userInfo.set(UserUtils.currentUser)
                uiState.showMessage(result.msg)
            }
        }
    }
}
