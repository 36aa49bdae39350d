package app.user

import app.base.repo.BaseRepository
import app.retrofit.RetrofitClient
import app.user2.UserCallbackAction
import app.user2.UserUtils
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.user.UserBean
import kotlinx.coroutines.runBlocking

class UserInfoRepository : BaseRepository() {

    /**
     * The service is created on the first read of userApi.value, not at construction.
     */
    val userApi: Lazy<UserApi> = lazy { RetrofitClient.getInstance().create(UserApi::class.java) }

    suspend fun updateUserInfo() {
        var mParam1 : UserBean?
        val result = safeCall { userApi.value.queryCurrentUser() }
        // Only a 200 code updates the database; other codes and a null body are ignored.
        if (result.code == 200) {
            mParam1 = result.body
            mParam1?.let {user ->
                // Keep the tokens of the logged-in user; load that user first if none is cached
                UserUtils.currentUser?.let {
                    user.apply {
                        access_token = it.access_token
                        token_type = it.token_type
                        refresh_token = it.refresh_token
                    }
                    ToolDatabase.getInstance().journalDao.insert(user)
                } ?:let {
                    // Here the insert runs inside the callback, so it happens only if
                    // queryUserInfo invokes it.
                    UserUtils.queryUserInfo(UserCallbackAction { bean ->
                        user.apply {
                            access_token = bean.access_token
                            token_type = bean.token_type
                            refresh_token = bean.refresh_token
                        }
                        // The callback is not suspending; it runs on the database thread, which
                        // waits here for the insert.
                        runBlocking { ToolDatabase.getInstance().journalDao.insert(user) }
                    })
                }

            }

        }
    }
}
