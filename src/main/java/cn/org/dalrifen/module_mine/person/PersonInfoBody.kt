package cn.org.dalrifen.module_mine.person

import androidx.annotation.Keep

/**
 * 修改个人信息：昵称、邮箱、头像，未填写的项为 null
 */
@Keep
class PersonInfoBody(
    var nickName: String? = null,
    var email: String? = null,
    var headUrl: String? = null
)
