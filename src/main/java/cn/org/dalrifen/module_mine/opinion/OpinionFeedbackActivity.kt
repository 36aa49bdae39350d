/*
 * Shows the feedback list screen. Setup adds an OpinionFeedbackAdapter fragment into the
 * layout_contain container. The title bar's left button closes the screen, and the action button
 * goes to a ClickDispatcher.
 */
package cn.org.dalrifen.module_mine.opinion

import androidx.fragment.app.commit
import app.click.dispatch.ClickDispatcher
import app.mine.opinion.OpinionFeedbackAdapter
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R
import com.alibaba.android.arouter.facade.annotation.Route
import mine.databinding.ListPageBaseBinding

@Route(path = "/mine/mine_opinion_feedback")
class OpinionFeedbackActivity : BaseContentActivity<ListPageBaseBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * This layout must hold a view with id layout_contain, which initViews fills.
     */
    override fun getLayoutId() = R.layout.mine_activity_opinion_feedback

    override fun initViews() {
        supportFragmentManager.commit {
            add(R.id.layout_contain, OpinionFeedbackAdapter())
        }
    }

    override fun bindEvents() {
        with(binding) {
            titleBar.setOnLeftClickListener {
                finish()
            }

            // ClickDispatcher kind 18 opens the feedback form (WebLinks.feedbackUrl) in the H5 page.
            actionButton.setOnClickListener(ClickDispatcher(this@OpinionFeedbackActivity, 18))
        }
    }

    override fun getActivityName(): String {
        // A fixed label that this screen reports to the base activity.
        return "我的-反馈-反馈列表页"
    }
}
