/*
 * Phone and password pair carried in PasswordLoginBody as passwordLoginParam.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class PasswordLoginParam(var phone: String, var password: String)
