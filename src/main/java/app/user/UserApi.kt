/*
 * Retrofit interface with two suspending POST calls: one fetches the current user, and the other
 * updates a user right using a notice-type body.
 */
package app.user

import cn.org.dalrifen.lib_common.db.user.UserBean
import cn.org.dalrifen.lib_common.repo.user.OpenSubscribeNoticeBody
import cn.org.dalrifen.lib_net.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {
    @POST("/ysz-user/user/queryCurrentUser")
    suspend fun queryCurrentUser(): BaseResult<UserBean>

    @POST("/ysz-user/userRight/update")
    suspend fun updateUserRight(@Body body: OpenSubscribeNoticeBody): BaseResult<String>
}
