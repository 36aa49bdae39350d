/*
 * Phone and SMS code pair carried in SmsLoginBody as smsLoginParam.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class SmsLoginParam(var phone: String, var smsCode: String)
