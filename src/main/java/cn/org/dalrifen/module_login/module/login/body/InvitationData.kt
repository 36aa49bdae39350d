/*
 * Holds an invitation's type, route URL and its InvitationSource.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class InvitationData(var type: String?, var routeUrl: String?, var data: InvitationSource)
