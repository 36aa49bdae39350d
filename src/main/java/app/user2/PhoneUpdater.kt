/*
 * Writes the given phone number onto a user bean, then saves it through journalDao.
 */
package app.user2

import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.user.UserBean

class PhoneUpdater(
    val phone: String
): (UserBean)->Unit{
    override fun invoke(bean: UserBean) {
        bean.phone = phone
        ToolDatabase.getInstance().journalDao.update(bean)
    }
}
