/*
 * Reacts to scroll-state integers from LiteratureMainActivity by switching the top bar background
 * and showing or hiding its icon, content and extra bar. At state 0 it may also show a prompt to
 * turn on notifications, spacing prompts by a day count read from MMKV.
 */
package cn.org.dalrifen.module_literature.literature.ui.activity

import cn.org.dalrifen.module_literature.R
import com.tencent.mmkv.MMKV
import app.date.DateUtil
import app.listener2.OpenNoticeDialog
import notification.NotificationChecker
import app.util3.ResourceUtils
import app.util2.ToolLog
import app.util.views.setBackgroundColorRes
import app.util.views.setVisibleOrGone

/**
 * 搜索栏与标题栏背景色
 */
class TopBarScrollListener(private val activity: LiteratureMainActivity) : (Int) -> Unit {
    override fun invoke(state: Int) {
        with(activity) {
            // Only state 1 makes the background transparent; every other state makes it white.
            binding.vTopBg.setBackgroundColorRes(
                if (state != 1) R.color.white else R.color.transparent
            )
        }
        with(activity.binding) {
            ivTopIcon.setVisibleOrGone(state != 2)
            topContent.setVisibleOrGone(state != 2)
            // topBarExtra is shown only in state 2, and only while the activity's loadingState is
            // false.
            topBarExtra.setVisibleOrGone(if (state != 2) false else !activity.loadingState)
        }

        if (state == 0) {
            //检查是否需要显示引导推送dialog
            val open = try {
                // A checker exception counts as notifications being off, so the prompt can still
                // appear.
                NotificationChecker(activity).isEnabled()
            } catch (e: Exception) {
                if (ToolLog.enabled) e.printStackTrace()
                false
            }
            if (!open) {
                val spKey = ResourceUtils.getString(R.string.common_sp_key_is_show_open_notice_dialog)
                val lastShowTime = MMKV.defaultMMKV()?.decodeLong(spKey, 0L) ?: 0L
                // A stored time of 0 (never shown) is treated as 3 days, which passes the check
                // below; a time from 2 days ago gives 2 and no dialog.
                val interval = if (lastShowTime == 0L) 3 else
                    DateUtil.daysBetween(lastShowTime, System.currentTimeMillis())
                if (interval >= 3) {
                    OpenNoticeDialog().showDialog(
                        activity.supportFragmentManager,
                        "open_notice_dialog"
                    )
                }
            }
        }
    }
}
