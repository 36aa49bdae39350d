/*
 * SMS login request body with grant type "sms", an SmsLoginParam and optional invitation data.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class SmsLoginBody(var smsLoginParam: SmsLoginParam, val toolInviteData: InvitationStatisticBody? = null) : BaseLoginBody("sms")
