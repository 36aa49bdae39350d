/*
 * Copies a user's uid and access token into DeviceInfo without touching the database.
 */
package app.user2

import cn.org.dalrifen.lib_common.db.user.UserBean
import device.DeviceInfo

object SessionSaver:(UserBean)->Unit{
    override fun invoke(bean: UserBean) {
        DeviceInfo.userId = bean.uid
        DeviceInfo.token = bean.access_token
    }
}
