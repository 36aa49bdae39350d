/*
 * Holds a nullable nickname and the required openId and unionId strings.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class WechatLoginParam(
    var nickName: String?,
    var openId: String,
    var unionId: String
)
