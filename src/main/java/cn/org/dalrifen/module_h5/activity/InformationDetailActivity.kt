/*
 * A long-article variant of the journal detail page. It reports page id 4002, which makes the
 * parent inject a body zoom into the loaded HTML, and it turns the title bar's right button into a
 * text-size picker instead of share.
 */
package cn.org.dalrifen.module_h5.activity

import cn.org.dalrifen.module_h5.R
import com.alibaba.android.arouter.facade.annotation.Route
import app.listener2.TextSizeZoomDialog
import app.journal.html.ViewModelTabUpdater
import app.util.views.setVisibleOrGone

/**
 * 长资讯长文详情页
 */
@Route(path = "/h5/h5_informationDetail")
open class InformationDetailActivity : JournalDetailActivity() {


    override fun getPageId(): Int {
        return 4002
    }

    override fun setRightShareImage() {
        binding.btvTitle.setRightImage(R.drawable.common_ic_text_size)
    }

    override fun onRightButtonClick() {
        TextSizeZoomDialog.show(supportFragmentManager, "长资讯详情页", ViewModelTabUpdater(this))
    }

    override fun setRightButtonVisible(visible: Boolean) {
        binding.btvTitle.apply {
            // The visible argument is ignored, so the text-size button is always shown and
            // enabled, whatever hiddenNavRightButton says.
            rightImageView.setVisibleOrGone(true)
            rightImageView.isEnabled = true
        }
    }

    override fun getActivityName(): String {
        return "长资讯-资讯详情页"
    }

    override fun getDefaultPageTitle(): String {
        return "长资讯详情页"
    }
}
