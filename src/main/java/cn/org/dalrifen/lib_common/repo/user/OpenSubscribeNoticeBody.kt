package cn.org.dalrifen.lib_common.repo.user

import androidx.annotation.Keep

/**
 * The literature private-message switch of the user: 1 on, 0 off (UserBean.privateMessageStatus).
 */
@Keep
class OpenSubscribeNoticeBody(
    val privateMessageStatus: Int
)
