/*
 * Holds nickname, openId and unionId together with the authcode, processId and token strings.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class WechatLoginOneBindPhoneParam(
    var nickName: String?,
    var openId: String,
    var unionId: String,
    var authcode: String,
    var processId: String,
    var token: String
)
