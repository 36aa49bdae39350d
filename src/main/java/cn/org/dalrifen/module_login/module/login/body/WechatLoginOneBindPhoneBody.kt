/*
 * Wraps one-click phone-binding parameters and optional invite data, passing
 * "oneClickBindPhoneWhenWechatLogin" to BaseLoginBody.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class WechatLoginOneBindPhoneBody(
    var oneClickBindPhoneWhenWechatLogin: WechatLoginOneBindPhoneParam,
    val toolInviteData: InvitationStatisticBody? = null
): BaseLoginBody("oneClickBindPhoneWhenWechatLogin")
