/*
 * Request body for the "bindPhoneWhenWechatLogin" grant, carrying a WechatLoginBindPhoneParam and
 * optional invitation data.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class WechatLoginBindPhoneBody(var bindPhoneWhenWechatLoginParam: WechatLoginBindPhoneParam,
                               val toolInviteData: InvitationStatisticBody? = null) : BaseLoginBody("bindPhoneWhenWechatLogin")
