/*
 * Passes a possibly null user to UserUtils.loginSuccess with no pending action.
 */
package app.login.vm

import app.user2.UserUtils
import cn.org.dalrifen.lib_common.db.user.UserBean

internal suspend fun loginSuccessCoroutine(it: UserBean?) {
    UserUtils.loginSuccess(null, it)
}
