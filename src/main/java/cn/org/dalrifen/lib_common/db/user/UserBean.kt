/*
 * Holds a user's tokens and profile as a data class, so copy and equality cover every field;
 * access_token, token_type, refresh_token and uid must be passed, the rest default to null or
 * false.
 */
package cn.org.dalrifen.lib_common.db.user

import androidx.annotation.Keep

@Keep
data class UserBean(
    var access_token: String,
    var token_type: String?,
    var refresh_token: String?,
    var uid: Long,
    var nickName: String? = null,
    var userName: String? = null,
    var phone: String? = null,
    var name: String? = null,
    var hospital: String? = null,
    var weChatNickName: String? = null,
    var unionid: String? = null,
    var openid: String? = null,
    var roleId: String? = null,
    var headUrl: String? = null,
    var title: String? = null,
    var email: String? = null,
    var settedPassword: Boolean = false,
    var bpLoginOrSignUpDesc: String? = null,
    var privateMessageStatus: Int? = null,
) {

}
