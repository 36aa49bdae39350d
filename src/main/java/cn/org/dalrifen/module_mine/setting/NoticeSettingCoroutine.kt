/*
 * Sends the notice-subscription switch to the server and, on success, stores it in the current
 * user's privateMessageStatus and persists that user.
 */
package cn.org.dalrifen.module_mine.setting

import app.user.OpenSubscribeNoticeLambda
import app.user2.UserUtils
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_net.model.DataStatus

internal suspend fun NoticeSettingActivity.noticeSettingCoroutine(checked: Boolean) {
    // Checked maps to 1 and unchecked to 0; the same value is sent and saved.
    val action = if (checked) 1 else 0
    val response =
        settingHelper.value.execute(OpenSubscribeNoticeLambda(settingHelper.value, action))
    if (response.dataStatus == DataStatus.STATE_SUCCESS) {
        UserUtils.currentUser?.apply {
            privateMessageStatus = action
            ToolDatabase.getInstance().journalDao.update(this)
        }

    }
}
