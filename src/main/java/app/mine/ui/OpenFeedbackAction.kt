/*
 * Starts OpinionFeedbackActivity through the fragment itself; the intent's context comes from
 * requireActivity, which throws when the fragment is detached.
 */
package app.mine.ui

import android.content.Intent

import cn.org.dalrifen.module_mine.opinion.OpinionFeedbackActivity

/**
 * 跳转“意见反馈”页面的动作处理器。
 *
 * - **前提条件**：传入的 fragment 必须已附加到 Activity。
 */
class OpenFeedbackAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireActivity(), OpinionFeedbackActivity::class.java)
        fragment.startActivity(intent)
    }
}
