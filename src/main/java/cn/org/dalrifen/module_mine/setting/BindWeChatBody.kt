/*
 * Holds a WeChat nickname, openId and unionId; @Keep preserves the class when code is shrunk.
 */
package cn.org.dalrifen.module_mine.setting

import androidx.annotation.Keep

@Keep
class BindWeChatBody(
    private val nickName: String,
    private val openId: String,
    private val unionId: String,
)
