/*
 * Turns each way of logging in (password, SMS code, WeChat, WeChat plus phone binding by code or
 * by one-click, and one-click) into a LoginApi call. Each call wraps its parameters and the
 * optional invitation statistics in a request body. Every login result passes through
 * toUserResult, which reshapes the server's LoginResponse into a BaseResult of UserBean and copies
 * the tokens onto the user. Invitation statistics come from fetchInstallData, which prefers values
 * cached in MMKV and otherwise asks OpenInstall. It hands the parsed body to a callback, and that
 * body's type matches the body parameter of every login method.
 */
package login.repository

import app.login.api.LoginApi
import app.phonecode.PhoneCodeRepository
import app.util2.JsonUtils
import app.util2.ToolLog
import cn.org.dalrifen.lib_common.db.user.UserBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_login.LoginResponse
import cn.org.dalrifen.module_login.R
import cn.org.dalrifen.module_login.module.login.body.InvitationData
import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody
import cn.org.dalrifen.module_login.module.login.body.OneLoginBody
import cn.org.dalrifen.module_login.module.login.body.OneLoginParam
import cn.org.dalrifen.module_login.module.login.body.PasswordLoginBody
import cn.org.dalrifen.module_login.module.login.body.PasswordLoginParam
import cn.org.dalrifen.module_login.module.login.body.SmsLoginBody
import cn.org.dalrifen.module_login.module.login.body.SmsLoginParam
import cn.org.dalrifen.module_login.module.login.body.WechatLoginBindPhoneBody
import cn.org.dalrifen.module_login.module.login.body.WechatLoginBindPhoneParam
import cn.org.dalrifen.module_login.module.login.body.WechatLoginBody
import cn.org.dalrifen.module_login.module.login.body.WechatLoginOneBindPhoneBody
import cn.org.dalrifen.module_login.module.login.body.WechatLoginOneBindPhoneParam
import cn.org.dalrifen.module_login.module.login.body.WechatLoginParam
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.tencent.mmkv.MMKV
import app.util3.ResourceUtils

/**
 * Extends PhoneCodeRepository, whose request wrapper each login method runs its network call
 * through.
 */
class LoginRepository(val service: LoginApi) : PhoneCodeRepository() {

    /**
     * 注册邀请码统计
     */
    fun fetchInstallData(callback: ((body: InvitationStatisticBody?) -> Unit)) {
        // The cached channel defaults to an empty string and is used only when the cached data
        // below is non-blank; otherwise the channel reported by OpenInstall takes its place.
        val channel = MMKV.defaultMMKV()?.decodeString(
            ResourceUtils.getString(R.string.common_sp_key_openinstall_channel), ""
        )
        val invitationData: String? = MMKV.defaultMMKV()?.decodeString(
            ResourceUtils.getString(R.string.common_sp_key_openinstall_data), ""
        )
        // Null covers both a missing default MMKV instance and no cached data. Either way the
        // lookup goes to OpenInstall, and the callback fires only when OpenInstall calls
        // onInstall, not directly inside this method.
        if (invitationData.isNullOrBlank()) {
            OpenInstall.getInstall(object : AppInstallAdapter() {
                override fun onInstall(appData: AppData) {
                    ToolLog.logDebug("OpenInstall: ${appData.channel}, ${appData.data}")
                    notifyInstallData(callback, appData.channel, appData.data)
                }
            })
        } else {
            notifyInstallData(callback, channel, invitationData)
        }
    }

    fun notifyInstallData(
        callback: (body: InvitationStatisticBody?) -> Unit,
        channel: String?, data: String?
    ) {
        // Null or empty data skips parsing and gives the callback null. For example, a null
        // channel with valid JSON data gives a body whose channel is "".
        val dataBody = if (data.isNullOrEmpty()) null else JsonUtils.fromJson(data, InvitationData::class.java)
        callback(
            if (dataBody == null) null else InvitationStatisticBody(channel ?: "", dataBody)
        )
    }

    /**
     * 密码登录
     */
    suspend fun loginByPassword(
        phone: String,
        encodePassword: String,
        body: InvitationStatisticBody?
    ): BaseResult<UserBean> {
        // The body is built fresh per call; a null invitation body is passed through as is rather
        // than replaced.
        return request {
            toUserResult(
                service.loginByPassword(
                    PasswordLoginBody(
                        PasswordLoginParam(
                            phone = phone,
                            password = encodePassword
                        ), body
                    )
                )
            )
        }
    }

    /**
     * 短信登录
     */
    suspend fun loginBySmsCode(
        phone: String,
        smsCode: String,
        body: InvitationStatisticBody?
    ): BaseResult<UserBean> {
        // Same shape as the password login: toUserResult runs inside the request block, so request
        // wraps the already converted result.
        return request {
            toUserResult(
                service.loginBySms(
                    SmsLoginBody(
                        smsLoginParam = SmsLoginParam(
                            phone = phone,
                            smsCode = smsCode
                        ),
                        toolInviteData = body
                    )
                )
            )
        }
    }

    /**
     * 微信登录
     */
    suspend fun loginByWx(
        nickName: String?,
        openId: String,
        unionId: String,
        body: InvitationStatisticBody?
    ): BaseResult<UserBean> {
        // Unlike the password, SMS and phone-binding calls, toUserResult is applied to what
        // request returns, so the conversion happens after request has finished.
        return toUserResult(
            request {
                service.loginByWechat(
                    WechatLoginBody(
                        WechatLoginParam(
                            nickName = nickName,
                            openId = openId,
                            unionId = unionId
                        ), body
                    )
                )
            }
        )
    }

    /**
     * 微信登录绑定手机号
     */
    suspend fun bindPhoneWithCode(
        nickName: String?,
        openId: String,
        unionId: String,
        phone: String,
        smsCode: String, body: InvitationStatisticBody?
    ): BaseResult<UserBean> {
        // The WeChat identity and the phone with its SMS code travel together in one body, so the
        // server receives both in a single call.
        return request {
            toUserResult(
                service.loginByWechatBindPhone(
                    WechatLoginBindPhoneBody(
                        WechatLoginBindPhoneParam(
                            nickName = nickName,
                            openId = openId,
                            unionId = unionId,
                            phone = phone,
                            smsCode = smsCode
                        ), body
                    )
                )
            )
        }
    }

    /**
     * 微信一键登录获取手机号，登录后绑定手机号
     */
    suspend fun bindPhoneWithOneLogin(
        nickName: String?,
        openId: String,
        unionId: String,
        authcode: String,
        processId: String,
        token: String,
        body: InvitationStatisticBody?
    ): BaseResult<UserBean> {
        return request {
            toUserResult(
                service.loginByWechatOneBindPhone(
                    WechatLoginOneBindPhoneBody(
                        oneClickBindPhoneWhenWechatLogin = WechatLoginOneBindPhoneParam(
                            nickName = nickName,
                            openId = openId,
                            unionId = unionId,
                            authcode = authcode,
                            processId = processId,
                            token = token
                        ), toolInviteData = body
                    )
                )
            )
        }
    }

    /**
     * 一键登录
     */
    suspend fun oneLogin(
        authcode: String,
        processId: String,
        token: String,
        body: InvitationStatisticBody?
    ): BaseResult<UserBean> {
        // As with WeChat login, the conversion is applied outside request to its returned result.
        return toUserResult(
            request {
                service.loginOneClick(
                    OneLoginBody(
                        OneLoginParam(
                            authcode = authcode,
                            processId = processId,
                            token = token
                        ), body
                    )
                )
            }
        )
    }

    // 数据结构转换
    fun toUserResult(result: BaseResult<LoginResponse>): BaseResult<UserBean> {
        // When the response body or its userInfo is null, the result body is null and the safe
        // calls below skip both token assignments.
        val userBean = result.body?.userInfo
        return BaseResult<UserBean>().also {
            it.body = userBean
            // A missing token is stored as "".
            userBean?.access_token = result.body?.accessToken?.toString() ?: ""
            userBean?.refresh_token = result.body?.refreshToken?.toString() ?: ""

            // Message, data status and code are copied unchanged. The exception is always reset to
            // null, so the converted result never carries an exception object.
            it.msg = result.msg
            it.dataStatus = result.dataStatus
            it.code = result.code
            it.exception = null
        }
    }
}
