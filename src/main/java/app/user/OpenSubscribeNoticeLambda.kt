/*
 * Suspend function object that sends the notice type to the user-right update endpoint through the
 * repository's lazily created user API.
 */
package app.user

import cn.org.dalrifen.lib_common.repo.user.OpenSubscribeNoticeBody
import cn.org.dalrifen.lib_net.model.BaseResult

class OpenSubscribeNoticeLambda(val repository: UserInfoRepository,val noticeType: Int)
    : suspend () -> BaseResult<String> {
    override suspend fun invoke(): BaseResult<String> {
        return repository.userApi.value.updateUserRight(OpenSubscribeNoticeBody(noticeType))
    }
}
