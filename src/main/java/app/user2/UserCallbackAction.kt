/*
 * Wraps any user callback and hands each bean to it unchanged.
 */
package app.user2

import cn.org.dalrifen.lib_common.db.user.UserBean

class UserCallbackAction(val callback: (UserBean)->Unit): (UserBean)->Unit{
    override fun invoke(bean: UserBean) {
        callback.invoke(bean)
    }
}
