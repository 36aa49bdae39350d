/*
 * One-click login request body with grant type "oneClick", an OneLoginParam and optional
 * invitation data.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class OneLoginBody(var oneClickLoginParam: OneLoginParam, val toolInviteData: InvitationStatisticBody? = null) : BaseLoginBody("oneClick")
