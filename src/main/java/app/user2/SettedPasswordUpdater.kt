/*
 * Marks a user bean as having set a password, then saves it through journalDao.
 */
package app.user2

import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.user.UserBean

object SettedPasswordUpdater:(UserBean)->Unit{
    override fun invoke(bean: UserBean) {
        bean.settedPassword = true
        ToolDatabase.getInstance().journalDao.update(bean)
    }
}
