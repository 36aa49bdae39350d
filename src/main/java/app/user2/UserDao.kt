/*
 * Storage contract for user beans; insertion suspends, while lookup and update block.
 */
package app.user2

import cn.org.dalrifen.lib_common.db.user.UserBean

interface UserDao{
    suspend fun insert(bean: UserBean)
    fun queryByUid(uid: Long): UserBean
    fun update(bean: UserBean): Int
}
