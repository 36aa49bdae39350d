/*
 * Pairs a channel string with InvitationData; login bodies carry it as optional toolInviteData.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class InvitationStatisticBody(var channel: String, var data: InvitationData)
