package cn.org.dalrifen.module_mine.opinion

import androidx.fragment.app.commit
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

    override fun layoutId() = R.layout.mine_activity_opinion_feedback

    override fun initViews() {
        // The fragment goes into layout_contain, which must exist in the layout that layoutId
        // returns.
        supportFragmentManager.commit {
            add(R.id.layout_contain, OpinionFeedbackAdapter())
        }
    }

    override fun bindEvents() {
        with(binding) {
            titleBar.setOnLeftClickListener {
                finish()
            }

            actionButton.setOnClickListener {
                // Opens the upload page with request code DEFAULT_CODE; mPageSource fills both
                // source fields of the utm bean.
                AppJumpAction.openOpinionFeedbackUploadPage(this@OpinionFeedbackActivity, DEFAULT_CODE, OpinionUtmBean(mPageSource, mPageSource, mPageChannel))
            }
        }
    }

    override fun getActivityName(): String {
        return "我的-反馈-反馈列表页"
    }
}
