/*
 * Passes the view model's pendingAction and the non-null user to UserUtils.loginSuccess.
 */
package app.login.vm

import app.user2.UserUtils
import cn.org.dalrifen.lib_common.db.user.UserBean

internal suspend fun LoginViewModel.oneBindCoroutine(it: UserBean) {
    UserUtils.loginSuccess(pendingAction, it)
}
