/*
 * Records an invitation's nullable source value and share time.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class InvitationSource(var sourceValue: String?, var shareTime: String?)
