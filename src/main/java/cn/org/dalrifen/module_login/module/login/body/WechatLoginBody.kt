/*
 * Wraps a WechatLoginParam and optional invite data, passing "wechat" to BaseLoginBody.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class WechatLoginBody(
    var wechatLoginParam: WechatLoginParam,
    val toolInviteData: InvitationStatisticBody? = null
) : BaseLoginBody("wechat")
