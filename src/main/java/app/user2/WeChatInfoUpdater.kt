/*
 * Copies the WeChat nickname, openid and unionid onto a user bean and saves it through journalDao;
 * null arguments overwrite those fields with null.
 */
package app.user2

import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.user.UserBean

class WeChatInfoUpdater(
    val weChatNickName: String?,
    val openid: String?,
    val unionid: String?
): (UserBean)->Unit{
    override fun invoke(bean: UserBean) {
        bean.apply {
            this.weChatNickName = this@WeChatInfoUpdater.weChatNickName
            this.openid = this@WeChatInfoUpdater.openid
            this.unionid = this@WeChatInfoUpdater.unionid
        }
        ToolDatabase.getInstance().journalDao.update(bean)
    }
}
