package cn.org.dalrifen.lib_common.db.cache.literature

import androidx.annotation.Keep
import app.user2.UserUtils

@Keep
class CacheLiteratureReadeBean {
    var id: Long = 0
    var modelId = 0
    var contentId: Long = 0
    var userId: Long = 0
    /**
     * userId is captured once at construction; a later login or logout does not change it.
     */
    init {
        // Falls back to -1 when no user is logged in
        userId = UserUtils.currentUser?.uid ?: -1L
    }
}
