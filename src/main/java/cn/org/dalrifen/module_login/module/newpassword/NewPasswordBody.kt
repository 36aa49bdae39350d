/*
 * Carries phone, new password and SMS code as one immutable request body.
 */
package cn.org.dalrifen.module_login.module.newpassword

import androidx.annotation.Keep

@Keep
class NewPasswordBody (
    val phone: String,
    val password: String,
    val smsCode: String
)
