/*
 * Holds the nickname, openId and unionId plus phone and SMS code for binding.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class WechatLoginBindPhoneParam(
    var nickName: String?,
    var openId: String,
    var unionId: String,
    var phone: String,
    var smsCode: String
)
