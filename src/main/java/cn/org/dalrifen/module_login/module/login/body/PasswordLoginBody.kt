/*
 * Password login request body with grant type "password", a PasswordLoginParam and optional
 * invitation data.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class PasswordLoginBody(var passwordLoginParam: PasswordLoginParam, val toolInviteData: InvitationStatisticBody? = null) : BaseLoginBody("password") {

}
