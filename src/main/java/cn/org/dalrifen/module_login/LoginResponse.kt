/*
 * Plain holder for the access and refresh tokens and the user record; every field may be null.
 */
package cn.org.dalrifen.module_login

import androidx.annotation.Keep

import cn.org.dalrifen.lib_common.db.user.UserBean

@Keep
class LoginResponse {
    //登录token
    var accessToken: String? = null
    var refreshToken: String? = null
    var userInfo: UserBean? = null
}
